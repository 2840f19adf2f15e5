/*
 * Dialog button handler that logs the user out, opens tab 3 and finishes the activity, whichever
 * button was pressed.
 */
package com.renverix.commhelper.business;

import android.app.Activity;
import android.content.Intent;

import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.view.custom.CommonDialog;

final class ReloginConfirmListener implements CommonDialog.OnDialogButtonListener {
	final LoginRequester owner;
	private final Activity activity;

	ReloginConfirmListener(LoginRequester owner, Activity activity) {
		this.owner = owner;
		this.activity = activity;
	}

	@Override
	public void onDialogButtonClick(CommonDialog dialog, int which) {
		PhoneInfoUtils.logout();
		Intent intent = CommonUtil.getIntentToTab(activity, 3);
		// SINGLE_TOP reuses an instance already on top instead of stacking a new one.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		activity.startActivity(intent);
		activity.finish();// 无论如何都必须finish()掉。
	}
}
