/*
 * Starts the cancel request when the dialog's left button is pressed; any other button does
 * nothing.
 */
package com.renverix.commhelper.view.activity.multinumber;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.custom.CommonDialog;

final class CancelNumberDialogListener implements CommonDialog.OnDialogButtonListener {
	final MultiNumberPass pass;
	CancelNumberDialogListener(MultiNumberPass pass) {
		this.pass = pass;
	}
	public void onDialogButtonClick(CommonDialog dialog, int which) {
		switch (which) {
		case R.id.btn_DlogLeft: {
			// The callback is created once and kept in pass.requestHandle, so repeated confirms
			// reuse the same listener.
			if (pass.requestHandle == null) {
				pass.requestHandle = new CancelNumberCallback(this);
			}
			pass.requester.cancelMultiNumAsync(pass.selectedNumber, pass.requestHandle);
		}
		default:
			break;
		}
	}
}
