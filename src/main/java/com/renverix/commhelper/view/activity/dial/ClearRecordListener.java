/*
 * Runs when the clear-records dialog button is pressed: calls the call-log manager with a null
 * number and, unless that returns -1, shows the all-records-deleted toast and empties the
 * call-record adapter.
 */
package com.renverix.commhelper.view.activity.dial;

import com.renverix.commhelper.R;
import com.renverix.commhelper.business.CallLogManager;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.view.custom.CommonDialog;

final class ClearRecordListener implements CommonDialog.OnDialogButtonListener {

	final DialActivity activity;	
	ClearRecordListener(DialActivity activity) {
		this.activity = activity;
    }
	
	@Override
	public final void onDialogButtonClick(CommonDialog dialog, int which) {
		int result = CallLogManager.countCallsForNumber(null);	
		if (-1 != result) {
			CommonUtil.showToastInfo(R.string.delAllCallRecord, activity);
			if (activity.callRecordAdapter != null) {
				activity.callRecordAdapter.clear();
				
			}

		}
		// Counted on every press, whatever the call above returned.
		StatisiticUtil.functiontSatistics(activity, "dial_clear_record");


	}

}
