/*
 * Handles a pick among the timer's radio buttons. It saves the chosen button's view id, starts the
 * player service's timer with that button's length in seconds and closes the dialog.
 */
package app.ui.util.listeners;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import com.melvilor.naturalsound.relaxingmusic.R;
import com.melvilor.naturalsound.relaxingmusic.activities.MainActivity;

import app.ui.util.ViewUtils;

public class TimerOptionClickListener implements View.OnClickListener {

	public final AlertDialog dialog;
	public final MainActivity activity;

	public TimerOptionClickListener(MainActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}


	@Override
	public void onClick(View v) {
		RadioButton r_btn = (RadioButton) v;
		// Clicks that leave the button unchecked change nothing and keep the dialog open.
		if (!r_btn.isChecked()) {
			return;
		}

		// The saved value is the radio button's view id, not a duration, so a reader must map it
		// back to a button.
		ViewUtils.putIntPref(activity, "PREF_TIME_PICKER_POS", v.getId());

		switch (v.getId()) {
		// Off starts the timer with 0 and swaps the countdown text for the timer view; any other
		// id runs only its own timer call.
		case R.id.rad_off:
			activity.playerService.startTimer(0);
			activity.timerText.setVisibility(View.GONE);
			activity.timerView.setVisibility(View.VISIBLE);
			break;
		case R.id.min_5:
			activity.playerService.startTimer(5 * 60);
			break;
		case R.id.min_10:
			activity.playerService.startTimer(10 * 60);
			break;
		case R.id.min_15:
			activity.playerService.startTimer(15 * 60);
			break;
		case R.id.min_30:
			activity.playerService.startTimer(30 * 60);
			break;
		case R.id.min_1hour:
			activity.playerService.startTimer(60 * 60);
			break;
		case R.id.min_2hour:
			// Two hours gives 60 * 60 * 2 = 7200 seconds.
			activity.playerService.startTimer(60 * 60 * 2);
			break;	
		case R.id.min_3hour:
			activity.playerService.startTimer(60 * 60 * 3);
			break;	
		}
		// Any checked button, including ids not listed above, closes the dialog.
		dialog.dismiss();
	}

}
