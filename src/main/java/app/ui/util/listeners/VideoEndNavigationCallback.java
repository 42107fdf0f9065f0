/*
 * Subclass of c_2 that keeps a StartActivity and, in its o() override, starts MainActivity from it
 * through an explicit Intent; the other inherited methods are left as they are.
 */
package app.ui.util.listeners;

import android.content.Intent;

import com.melvilor.naturalsound.relaxingmusic.activities.MainActivity;
import com.melvilor.naturalsound.relaxingmusic.activities.StartActivity;

import e.b.b.a.a.c_2;

public class VideoEndNavigationCallback extends c_2 {

	public final StartActivity activity;

	public VideoEndNavigationCallback(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void o() {
		// Proceed to the main screen.
		Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
	}
	
}
