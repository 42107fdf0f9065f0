/*
 * Robolectric tests for StartActivity's ad flow: a failed native load, a loaded native ad and the
 * views it fills, refreshing to an ad with video, the intro that enables the accept button, and
 * accepting with and without an interstitial. AdQueue's static fields decide what the ad calls
 * return, so they are reset before each test and set inside tests that need ads. start() builds
 * the activity and idles the main looper so load callbacks have run before any assert.
 */
package com.melvilor.naturalsound.relaxingmusic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdQueue;
import com.melvilor.naturalsound.relaxingmusic.activities.MainActivity;
import com.melvilor.naturalsound.relaxingmusic.activities.StartActivity;

import e.b.b.a.e.a.e5;
import e.b.b.a.e.a.vm2;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void clearQueue() {
        // Static queues persist across tests in one run, so each test starts with no ads queued
        // and no interstitials shown.
        AdQueue.nativeAds.clear();
        AdQueue.interstitials = 0;
        AdQueue.shownInterstitials = 0;
    }

    static StartActivity start() {
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static String text(StartActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void failedNativeLoadShowsToastAndEnablesRefresh() {
        StartActivity activity = start();
        // With no native ad queued the load fails; the toast text and a re-enabled refresh button
        // are expected.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to load native ad with error domain: com.google.android.gms.ads, code: 3"));
        assertTrue(activity.refreshButton.isEnabled());
    }

    @Test
    public void nativeAdFillsPlaceholderAndHidesMissingAssets() {
        // The queued ad sets a headline, a body and one image and nothing else; the asserts expect
        // the icon shown and the price and stars INVISIBLE.
        e5 ad = new e5();
        ad.a_4.headline = "Headline";
        ad.body = "Body";
        ad.c = new e5.Image(new android.graphics.drawable.ColorDrawable(0xFF00FF00));
        AdQueue.nativeAds.add(ad);
        StartActivity activity = start();
        assertEquals("Headline", text(activity, R.id.ad_headline));
        assertEquals("Body", text(activity, R.id.ad_body));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_app_icon).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ad_price).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ad_stars).getVisibility());
        // Without a video asset the status says so and refresh stays enabled.
        assertEquals("Video status: Ad does not contain a video asset.", text(activity, R.id.tv_video_status));
        assertTrue(activity.refreshButton.isEnabled());
    }

    @Test
    public void refreshWithVideoWaitsForPlaybackEnd() {
        StartActivity activity = start();
        // Queued only after start(), so only the refresh click loads this ad.
        e5 ad = new e5();
        ad.video.b = new vm2(2f);
        AdQueue.nativeAds.add(ad);
        activity.refreshButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Video status: Ad contains a 2.00:1 video asset.", text(activity, R.id.tv_video_status));
        // Refresh is expected to stay disabled while the video plays and to come back after one
        // simulated second, when the status reports the end of playback.
        assertFalse(activity.refreshButton.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.refreshButton.isEnabled());
        assertEquals("Video status: Video playback has ended.", text(activity, R.id.tv_video_status));
    }

    @Test
    public void acceptIsEnabledWhenIntroCompletes() {
        // Only create has run, so the intro has not yet enabled accept.
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).create();
        assertFalse(controller.get().acceptButton.isEnabled());
        controller.start().resume().visible();
        // The host draws frames, as a device does; the intro runs for a second of real time.
        View decor = controller.get().getWindow().getDecorView();
        // The bitmap takes the decor's size, which visible() must have made non-zero for
        // createBitmap to succeed.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // A five-second wall-clock cap ends the loop if accept never becomes enabled; otherwise it
        // stops as soon as it does.
        long end = System.currentTimeMillis() + 5000;
        while (!controller.get().acceptButton.isEnabled() && System.currentTimeMillis() < end) {
            decor.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertTrue(controller.get().acceptButton.isEnabled());
    }

    @Test
    public void acceptShowsLoadedInterstitialThenOpensMain() {
        // One interstitial is queued, so accepting is expected to show it first.
        AdQueue.interstitials = 1;
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        activity.onCLick(activity.acceptButton);
        assertEquals(1, AdQueue.shownInterstitials);
        // MainActivity has not started yet; it is expected only once the looper idles after the
        // interstitial.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void acceptWithoutInterstitialOpensMainAtOnce() {
        // No interstitial is queued, so MainActivity is expected to start as soon as the click
        // returns, without idling.
        StartActivity activity = start();
        activity.onCLick(activity.acceptButton);
        assertEquals(0, AdQueue.shownInterstitials);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
