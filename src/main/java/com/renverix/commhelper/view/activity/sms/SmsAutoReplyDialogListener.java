/*
 * Handles the auto-reply confirm dialog. The left button flips autoReplyEnabled, redraws the
 * switch image and stores the new value under "sms_autoReply"; the right button cancels the
 * dialog.
 */
package com.renverix.commhelper.view.activity.sms;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.custom.CommonDialog;

/**
 * 弹窗按钮点击事件监听器
 */
final class SmsAutoReplyDialogListener implements CommonDialog.OnDialogButtonListener {

	final SmsAutoReplyActivity activity;

	SmsAutoReplyDialogListener(SmsAutoReplyActivity activity) {
		this.activity = activity; 
	}

	@Override
	public void onDialogButtonClick(CommonDialog dialog, int which) {
		switch (which) {
		case R.id.btn_DlogLeft:
			activity.autoReplyEnabled = !activity.autoReplyEnabled;
			activity.updateSwitchImage();
			activity.featureToggles.putBoolean("sms_autoReply", activity.autoReplyEnabled);
			break;
		case R.id.btn_DlogRight:
			dialog.cancel();
			break;
		}
	}
}
