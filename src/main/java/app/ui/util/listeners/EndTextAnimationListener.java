/*
 * When an animation ends, resets the activity's playing-count text to "0" and hides it, reversing
 * what StartTextAnimationListener does when an animation starts; start and repeat events are
 * ignored.
 */
package app.ui.util.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.melvilor.naturalsound.relaxingmusic.activities.MainActivity;

public class EndTextAnimationListener implements Animation.AnimationListener{

	public final MainActivity activity;

	public EndTextAnimationListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.playingCountText.setText("0");
		activity.playingCountText.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {}

}
