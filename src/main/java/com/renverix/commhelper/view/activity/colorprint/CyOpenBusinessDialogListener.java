/*
 * Handles the fee dialog. Only the left button, matched by its view id rather than a list index,
 * sends the open request, and the dialog is cancelled after any button.
 */
package com.renverix.commhelper.view.activity.colorprint;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.custom.CommonDialog;

final class CyOpenBusinessDialogListener implements CommonDialog.OnDialogButtonListener {
	final CyOpenBusinessActivity activity;

	CyOpenBusinessDialogListener(final CyOpenBusinessActivity openBusinessActivity) {
		activity = openBusinessActivity;
	}

	@Override
	public final void onDialogButtonClick(final CommonDialog dialog, final int which) {
		switch (which) {
			case R.id.btn_DlogLeft:
				activity.requestHelper.openColorPrint();
				break;
			default:
				break;
		}
		dialog.cancel();
	}
}
