/*
 * Handles the data limit dialog on the home screen. The left button stores the typed limit and
 * refreshes the display. The right button marks the limit as unset only when it is "0" or empty.
 */
package com.renverix.commhelper.view.activity.netmonitor;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.netmonitor.Share;
import com.renverix.commhelper.view.custom.CommonDialog;

final class NetLimitDialogListener implements CommonDialog.OnDialogButtonListener {
	
	final NetFlowHomeActivity activity;
	
	NetLimitDialogListener(NetFlowHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDialogButtonClick(CommonDialog dialog, int which) {
		switch (which) {
		case R.id.btn_DlogLeft:
			StatisiticUtil.functiontSatistics(activity, "netmonitor_set_total");
			String limit = activity.quotaInput.getText().toString();
			// The field receives whatever Share.setNetLimit returns for the raw input, not the
			// typed text itself.
			activity.netLimit = Share.setNetLimit(limit);
			activity.refreshFlowDisplay();
			break;
		case R.id.btn_DlogRight:
			// 未设置过限额时，取消后显示为未设置
			if (!activity.netLimit.equals("0") && !activity.netLimit.equals("")) {
				break;
			}
			activity.netLimit = "- ";
			Share.setNetLimit("- ");
			activity.refreshFlowDisplay();
			break;
		default:
			break;
		}
		dialog.cancel();
	}
}
