/*
 * Background thread that loads recent categories from the SMS database into the activity, then
 * posts code 259 so the handler shows them.
 */
package com.renverix.commhelper.view.activity.sms;

import com.renverix.commhelper.market.SmsDatabaseHelper;

/**
 * 加载线程
 */
final class SmsAutoReplyLoadThread extends Thread {

	final SmsAutoReplyActivity activity;

	SmsAutoReplyLoadThread(SmsAutoReplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.categories = SmsDatabaseHelper.getInstance()
				.getRecentCategories();
		// The field is assigned before the message goes out, so the handler's 259 branch sees the
		// loaded categories.
		activity.replyHandler.sendEmptyMessage(259);
	}
}
