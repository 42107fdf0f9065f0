/*
 * When an animation starts, fills the activity's playing-count text with the number of sounds the
 * player service reports and makes it visible; end and repeat events are ignored.
 */
package app.ui.util.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.melvilor.naturalsound.relaxingmusic.activities.MainActivity;

public class StartTextAnimationListener implements Animation.AnimationListener{

	public final MainActivity activity;
	
	public StartTextAnimationListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		// The count is joined to a string on purpose, because setText with a bare int would look
		// it up as a string resource id.
		activity.playingCountText.setText("" + activity.playerService.getPlayingCount());
		activity.playingCountText.setVisibility(View.VISIBLE);
	}

}
