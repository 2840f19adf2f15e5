/*
 * Dialog button listener for AppMarketActivity. Whatever the button index, a click cancels the
 * CommonDialog that sent it.
 */
package com.renverix.commhelper.view.activity.market;

import com.renverix.commhelper.view.custom.CommonDialog;

final class AppMarketDialogDismissListener implements CommonDialog.OnDialogButtonListener {
	final AppMarketActivity activity;

	AppMarketDialogDismissListener(AppMarketActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDialogButtonClick(CommonDialog dialog, int which) {
		dialog.cancel();
	}
}
