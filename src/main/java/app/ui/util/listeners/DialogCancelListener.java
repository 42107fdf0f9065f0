/*
 * Click handler that closes the dialog given to its constructor; CustomTimeButtonListener uses it
 * as the cancel action of the time picker.
 */
package app.ui.util.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.melvilor.naturalsound.relaxingmusic.activities.MainActivity;

public class DialogCancelListener implements View.OnClickListener{

	public final AlertDialog dialog;

	public DialogCancelListener(MainActivity activity,
			AlertDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
