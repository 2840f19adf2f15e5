/*
 * Dialog button handler that dismisses the activity's current dialog whichever button fired; the
 * dialog and button id passed in are not used.
 */
package com.renverix.commhelper.view.activity;

import com.renverix.commhelper.view.custom.CommonDialog;

final class DismissDialogListener implements CommonDialog.OnDialogButtonListener {

	final BaseActivity activity;

	DismissDialogListener(BaseActivity baseActivity) {
		activity = baseActivity;
	}

	@Override
	public final void onDialogButtonClick(final CommonDialog commonDialog, final int buttonId) {
		activity.dialog.dismiss();
	}

}
