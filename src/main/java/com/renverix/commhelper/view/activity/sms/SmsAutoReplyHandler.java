/*
 * Runs activity work on the handler's thread, chosen by message code: 11111 reloads records, 259
 * shows the loaded categories, and 1 refreshes the template adapter.
 */
package com.renverix.commhelper.view.activity.sms;

import android.os.Handler;
import android.os.Message;

/**
 * 消息句柄
 */
final class SmsAutoReplyHandler extends Handler {

	final SmsAutoReplyActivity activity;

	SmsAutoReplyHandler(SmsAutoReplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 11111: // 重新加载
			activity.loadRecords();
			break;
		// SmsAutoReplyLoadThread sends this code once categories are filled.
		case 259: // 加载完成
			SmsAutoReplyActivity.showCategories(activity);
			break;
		case 1:
			activity.refreshFormworkAdapter();
			break;
		}
	}
}
