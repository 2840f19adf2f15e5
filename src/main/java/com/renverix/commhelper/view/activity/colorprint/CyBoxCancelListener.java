/*
 * Cancels the dialog whatever button was pressed; the held activity is never used by this
 * listener.
 */
package com.renverix.commhelper.view.activity.colorprint;

import com.renverix.commhelper.view.custom.CommonDialog;

/**
 * 取消监听器
 */
final class CyBoxCancelListener implements CommonDialog.OnDialogButtonListener {
	final CyBoxCustomActivity activity;

	CyBoxCancelListener(final CyBoxCustomActivity customActivity) {
		activity = customActivity;
	}

	@Override
	public final void onDialogButtonClick(final CommonDialog dialog, final int which) {
		dialog.cancel();
	}
}
