/*
 * Handles the print button by branching on the user's color print state. A valid print state
 * queries the print info for the logged-in number, an open state submits the request directly, and
 * a not-opened state opens the activation screen.
 */
package com.renverix.commhelper.view.activity.colorprint;

import android.content.Intent;
import android.view.View;

import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.StatisiticUtil;

final class CyBoxPrintClickListener implements View.OnClickListener {
	final CyBoxCustomActivity activity;

	CyBoxPrintClickListener(final CyBoxCustomActivity customActivity) {
		activity = customActivity;
	}

	@Override
	public final void onClick(final View view) {
		if (UserData.getInstance().isValidPrint()) {
			activity.requester.queryCyInfo(PhoneInfoUtils.getLoginPhoneNum());
		} else if (UserData.getInstance().isOpenPrint()) {
			activity.submitRequest();
		} else if (UserData.getInstance().notOpenPrint()) {
			// 彩印未开通
			Intent intentCy = new Intent(activity, CyOpenBusinessActivity.class);
			activity.startActivity(intentCy);
		}
		// Logged on every click, whichever branch ran, including when none matched.
		StatisiticUtil.functiontSatistics(activity, "colorprint_set_by_custom");
	}
}
