/*
 * Handles the custom-time button of a timer dialog. It builds and shows a second dialog holding
 * hour and minute pickers, then hands those pickers and the new dialog to a TimerConfirmListener
 * on the OK button and a DialogCancelListener on the cancel button. Last, it dismisses the dialog
 * that held the button, so only the picker dialog stays on screen.
 */
package app.ui.util.listeners;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.shawnlin.numberpicker.NumberPicker;
import com.melvilor.naturalsound.relaxingmusic.R;
import com.melvilor.naturalsound.relaxingmusic.activities.MainActivity;

public class CustomTimeButtonListener implements View.OnClickListener{

	public final MainActivity activity;
	public final AlertDialog dialog;
	
	public CustomTimeButtonListener(MainActivity activity,
			AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setView(R.layout.dialog_custom_time_picker);
		final AlertDialog customTimePickerDialog = builder.create();
		// A transparent window background lets only the inflated layout's own drawing show around
		// its content.
		customTimePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		customTimePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		customTimePickerDialog.show();
		// The pickers and buttons are looked up only after show(), because the dialog's content
		// view is installed when it is first shown and findViewById would return null before that.
		final NumberPicker hourPicker = customTimePickerDialog.findViewById(R.id.hour_picker);
		final NumberPicker minutePicker = customTimePickerDialog.findViewById(R.id.min_picker);
		final View okButton = customTimePickerDialog.findViewById(R.id.imv_ok);
		okButton.setOnClickListener(new TimerConfirmListener(activity, hourPicker,
				minutePicker, customTimePickerDialog));
		final View cancelButton = customTimePickerDialog.findViewById(R.id.imv_cancel);
		cancelButton.setOnClickListener(new DialogCancelListener(activity,
				customTimePickerDialog));
		
		// Closes the dialog that was passed in, not the picker dialog just opened.
		dialog.dismiss();
	}

}
