/*
 * Closes the dialog captured at construction rather than the callback's argument, so it must be
 * given the dialog it is attached to.
 */
package com.renverix.commhelper.view.activity.sms;

import com.renverix.commhelper.view.custom.CommonDialog;

final class DismissDialogListener implements CommonDialog.OnDialogButtonListener {
	final SmsChatDeleteActivity activity;
	private final CommonDialog dialog;
	
	DismissDialogListener(SmsChatDeleteActivity host, CommonDialog dialog) {
		activity = host;
		this.dialog = dialog;
	}
	
	public final void onDialogButtonClick(CommonDialog dialog, int which) {
		this.dialog.dismiss();
	}
}
