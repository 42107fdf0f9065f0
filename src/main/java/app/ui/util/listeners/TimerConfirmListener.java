/*
 * Starts the sleep timer from the custom picker when OK is clicked, then closes the picker dialog.
 */
package app.ui.util.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.shawnlin.numberpicker.NumberPicker;
import com.melvilor.naturalsound.relaxingmusic.activities.MainActivity;

public class TimerConfirmListener implements View.OnClickListener {

	public final MainActivity activity;
	public final NumberPicker hourPicker;
	public final NumberPicker minutePicker;
	public final AlertDialog dialog;

	public TimerConfirmListener(MainActivity activity, NumberPicker hourPicker,
			NumberPicker minutePicker, AlertDialog dialog) {
		this.activity = activity;
		this.hourPicker = hourPicker;
		this.minutePicker = minutePicker;
		this.dialog = dialog; 
	}

	@Override
	public void onClick(View v) {
		// The picker values become seconds: 1 hour and 30 minutes give 1 * 3600 + 30 * 60 = 5400.
		activity.playerService.startTimer(hourPicker.getValue() * 3600
				+ minutePicker.getValue() * 60);
		dialog.dismiss();
	}

}
