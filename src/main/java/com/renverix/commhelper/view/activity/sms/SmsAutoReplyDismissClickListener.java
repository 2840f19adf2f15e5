/*
 * Closes the dialog given at construction whenever the view it is attached to is clicked, without
 * touching any activity state.
 */
package com.renverix.commhelper.view.activity.sms;

import android.app.Dialog;
import android.view.View;

/**
 * 弹窗取消按钮点击监听器
 */
final class SmsAutoReplyDismissClickListener implements View.OnClickListener {

	final SmsAutoReplyActivity activity;

	private final Dialog dialog;

	SmsAutoReplyDismissClickListener(SmsAutoReplyActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
