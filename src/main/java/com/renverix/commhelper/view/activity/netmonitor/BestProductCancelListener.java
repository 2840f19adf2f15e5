/*
 * Dialog button listener that only cancels the dialog, whichever button was pressed.
 */
package com.renverix.commhelper.view.activity.netmonitor;

import com.renverix.commhelper.view.custom.CommonDialog;

final class BestProductCancelListener implements CommonDialog.OnDialogButtonListener {
	
	final BestProductDetailActivity activity;
	
	BestProductCancelListener(BestProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDialogButtonClick(CommonDialog dialog, int which) {
		dialog.cancel();
	}
}
