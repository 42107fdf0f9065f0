/*
 * Sets the device's music stream volume from a seek bar each time its progress changes, whether
 * the change came from the user or from code.
 */
package app.ui.util.listeners;

import android.media.AudioManager;
import android.widget.SeekBar;

import com.melvilor.naturalsound.relaxingmusic.activities.MainActivity;

public class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener{

	public final MainActivity activity;

	public VolumeSeekBarListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// The progress goes through unchanged as the volume index, so the bar's range must match
		// the stream's index range; flags 0 shows no system volume UI.
		activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {}
}
