package com.melvilor.naturalsound.relaxingmusic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.melvilor.naturalsound.relaxingmusic.activities.MainActivity;
import com.melvilor.naturalsound.relaxingmusic.activities.StartActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, run by the README's start command (not by the tests): Robolectric hosts the app as a
 * device would. StartActivity opens as the launcher opens it, the intro runs, accept is pressed,
 * and pictures of the start screen and of the main screen that follows are written under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws IOException {
        MainActivityTest.bindPlayer();
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        // The host draws frames until the intro has run.
        for (long end = System.currentTimeMillis() + 5000; !start.acceptButton.isEnabled() && System.currentTimeMillis() < end; )
            draw(start);
        // Taken even if the 5 s wall-clock cap ran out before accept was enabled.
        write(draw(start), "target/start-screen.png");

        start.acceptButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Null if the click started nothing, and then next.getComponent() below fails.
        Intent next = shadowOf(start).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        write(draw(main), "target/main-screen.png");
        System.out.println("Wrote target/start-screen.png and target/main-screen.png; opened " + next.getComponent().getShortClassName());
    }

    static Bitmap draw(Activity activity) {
        // Advances the paused main looper 16 ms, one 60 Hz frame, so posted intro steps run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        View decor = activity.getWindow().getDecorView();
        // createBitmap throws on a zero size, so the window must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        return bitmap;
    }

    static void write(Bitmap bitmap, String path) throws IOException {
        // The path is relative to the working directory, and target/ must exist or this throws.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
