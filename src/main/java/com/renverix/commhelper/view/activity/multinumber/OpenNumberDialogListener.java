/*
 * Sends the open request for the activity's selectedNumber when the confirm dialog's left button
 * is pressed; other buttons do nothing.
 */
package com.renverix.commhelper.view.activity.multinumber;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.custom.CommonDialog;

final class OpenNumberDialogListener implements CommonDialog.OnDialogButtonListener {
	final MultiNumberPassOpenChooseNum activity;
	OpenNumberDialogListener(MultiNumberPassOpenChooseNum activity) {
		this.activity = activity;
	}
	public void onDialogButtonClick(CommonDialog dialog, int which) {
		switch (which) {
		case R.id.btn_DlogLeft: {
			// One OpenNumberCallback is created lazily and stored on the activity for later
			// confirms.
			if (activity.openCallback== null) 
				activity.openCallback = new OpenNumberCallback(activity);
			activity.numberRequester.openMultiNumAsync(activity.selectedNumber, activity.openCallback);
		}
		default:
			break;
		}
	}
}
