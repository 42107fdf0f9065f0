package app.noise.list;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.melvilor.naturalsound.relaxingmusic.activities.MainActivity;
import com.melvilor.naturalsound.relaxingmusic.model.Noise;

import app.ui.util.listeners.EndTextAnimationListener;
import app.ui.util.listeners.StartTextAnimationListener;

/**
 * Toggles a tile's sound in the player service, redraws the tile and animates the playing count
 * in, or out once nothing plays.
 */
public class NoiseClickListener implements View.OnClickListener {

	public final NoiseListFragment.NoiseAdapter adapter;
	public final Noise noise;
	public final NoiseListFragment.NoiseAdapter.NoiseViewHolder holder;

	public NoiseClickListener(NoiseListFragment.NoiseAdapter adapter, Noise noise, NoiseListFragment.NoiseAdapter.NoiseViewHolder holder) {
		this.adapter = adapter;
		this.noise = noise;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		MainActivity activity = adapter.activity;
		// Until the service is bound a tap does nothing.
		if (!activity.serviceBound)
			return;
		activity.playerService.toggle(noise);
		// The tile is redrawn after the toggle, so its selected look follows what the service now
		// plays.
		adapter.notifyItemChanged(holder.getAdapterPosition());

		Animation animation;
		// The count is read after the toggle. While any sound still plays, the count fades in;
		// once the last one stops, it fades out.
		if (activity.playerService.getPlayingCount() > 0) {
			animation = AnimationUtils.loadAnimation(activity, android.R.anim.fade_in);
			animation.setAnimationListener(new StartTextAnimationListener(activity));
		} else {
			animation = AnimationUtils.loadAnimation(activity, android.R.anim.fade_out);
			animation.setAnimationListener(new EndTextAnimationListener(activity));
		}
		activity.playingCountText.startAnimation(animation);
	}
}
