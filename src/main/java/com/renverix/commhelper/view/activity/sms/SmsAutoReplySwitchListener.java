/*
 * Dialog button listener that, for any button index, flips autoReplyEnabled, redraws the switch
 * image and saves the new state under the "sms_autoReply" toggle key.
 */
package com.renverix.commhelper.view.activity.sms;

import com.renverix.commhelper.view.custom.CommonDialog;

/**
 * 弹窗点击事件监听器
 */
final class SmsAutoReplySwitchListener implements CommonDialog.OnDialogButtonListener {

	final SmsAutoReplyActivity activity;

	SmsAutoReplySwitchListener(SmsAutoReplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDialogButtonClick(CommonDialog dialog, int which) {
		activity.autoReplyEnabled = !activity.autoReplyEnabled;
		activity.updateSwitchImage();
		activity.featureToggles.putBoolean("sms_autoReply",
				activity.autoReplyEnabled);
	}
}
