/*
 * Confirmation listener for the reminder settings screen. The left button submits the settings
 * through the activity, and the dialog is cancelled for every button.
 */
package com.renverix.commhelper.view.activity.netmonitor;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.custom.CommonDialog;

final class NetBossSetConfirmListener implements CommonDialog.OnDialogButtonListener {
	
	final NetBossSetActivity activity;
	
	NetBossSetConfirmListener(NetBossSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDialogButtonClick(CommonDialog dialog, int which) {
		switch (which) {
		case R.id.btn_DlogLeft:
			activity.submitRemindSetting();
			break;
		default:
			break;
		}
		dialog.cancel();
	}
}
