/*
 * Handles both buttons of a CenterActivity dialog and closes the dialog after either one.
 */
package com.renverix.commhelper.view.activity.center;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.view.custom.CommonDialog;

final class FjBusinessDialogListener implements CommonDialog.OnDialogButtonListener {
	final CenterActivity activity;

	FjBusinessDialogListener(CenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDialogButtonClick(CommonDialog dialog, int buttonId) {
		switch (buttonId) {
		case R.id.btn_DlogLeft:
			// The left button reads the checkbox, refreshes the login state and stores the
			// checkbox value through setShowFjBusiness.
			boolean flag = dialog.getCheckBox().isChecked();
			activity.refreshLoginState();
			PhoneInfoUtils.setShowFjBusiness(flag);
			break;
		case R.id.btn_DlogRight:
			// The right button starts login for the activity's pendingId.
			activity.startLogin(activity.pendingId);
			break;
		default:
			break;
		}
		// This line is reached for any button id, including unknown ones, so the dialog closes in
		// every case.
		dialog.dismiss();
	}
}
