/*
 * Confirmation listener for clearing app traffic. The left button logs a statistics event, shows
 * the shared loading dialog with a clearing message and starts ClearTrafficThread; the message
 * that thread posts later closes the dialog.
 */
package com.renverix.commhelper.view.activity.netmonitor;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.view.custom.CommonDialog;

final class ClearTrafficListener implements CommonDialog.OnDialogButtonListener {
	
	final NetFlowAppListActivity activity;
	
	ClearTrafficListener(NetFlowAppListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDialogButtonClick(CommonDialog dialog, int which) {
		switch (which) {
		case R.id.btn_DlogLeft:
			StatisiticUtil.functiontSatistics(activity, "netmonitor_clear_traffic");
			activity.loadingDialog.setMessage(R.string.pro_clearAppListNet);
			activity.loadingDialog.show();
			new ClearTrafficThread(this).start();
			break;
		default:
			break;
		}
		dialog.dismiss();
	}
}
