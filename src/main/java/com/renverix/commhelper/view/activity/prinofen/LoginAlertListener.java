/*
 * A dialog button listener that, for any button, opens the main screen at tab 3 through
 * CommonUtil.getIntentToTab. The dialog is not dismissed here.
 */
package com.renverix.commhelper.view.activity.prinofen;

import android.content.Intent;

import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.view.custom.CommonDialog;

/**
 * 未登录通讯助手时的提示框：转到登录页签
 */
final class LoginAlertListener implements CommonDialog.OnDialogButtonListener {
	final PrinofenConversationActivity activity;

	LoginAlertListener(PrinofenConversationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDialogButtonClick(CommonDialog dialog, int which) {
		Intent intent = CommonUtil.getIntentToTab(activity.context, 3);
		// With SINGLE_TOP, an instance already on top of the stack is reused and receives the
		// intent instead of a new instance being created.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		activity.startActivity(intent);
	}
}
