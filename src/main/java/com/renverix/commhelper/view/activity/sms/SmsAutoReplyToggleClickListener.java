/*
 * Asks for confirmation before the toggle changes state. The open dialog shows while auto reply is
 * off, and the close dialog while it is on.
 */
package com.renverix.commhelper.view.activity.sms;

import android.view.View;

/**
 * 开关按钮点击事件监听器
 */
final class SmsAutoReplyToggleClickListener implements View.OnClickListener {

	final SmsAutoReplyActivity activity;

	SmsAutoReplyToggleClickListener(SmsAutoReplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.autoReplyEnabled)
			SmsAutoReplyActivity.showOpenConfirmDialog(activity);
		else
			SmsAutoReplyActivity.showCloseConfirmDialog(activity);
	}
}
