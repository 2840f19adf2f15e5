/*
 * Handles the operation menu for one record. Choice 0 opens the record stat dialog, 1 deletes the
 * record, and the menu is dismissed after any choice.
 */
package com.renverix.commhelper.view.activity.sms;

import com.renverix.commhelper.view.custom.CommonDialog;

/**
 * 弹窗按钮点击事件监听器
 */
final class SmsAutoReplyMenuListener implements CommonDialog.OnDialogButtonListener {

	final SmsAutoReplyActivity activity;

	/**
	 * Record text the menu acts on, fixed at construction.
	 */
	private final String argument;

	SmsAutoReplyMenuListener(SmsAutoReplyActivity activity, String argument) {
		this.activity = activity;
		this.argument = argument;
	}

	@Override
	public void onDialogButtonClick(CommonDialog dialog, int which) {
		switch (which) {
		case 0: // 应用
			SmsAutoReplyActivity.showRecordStatDialog(activity, argument);
			break;
		case 1: // 删除
			SmsAutoReplyActivity.deleteRecord(activity, argument);
			break;
		}
		dialog.dismiss();
	}
}
