package app.ui.util.listeners;

import com.melvilor.naturalsound.relaxingmusic.activities.StartActivity;

import e.b.b.a.a.r;

public class VideoPlaybackCallback extends r.a{

	public final StartActivity activity;

	public VideoPlaybackCallback(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {
		// Re-enable the refresh button after the video has finished playing.
		activity.refreshButton.setEnabled(true);
		// The status text is overwritten each time playback ends.
		activity.videoStatusView.setText("Video status: Video playback has ended.");
	}

}
