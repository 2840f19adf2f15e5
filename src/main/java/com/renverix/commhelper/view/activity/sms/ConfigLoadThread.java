/*
 * Loads the recent SMS categories off the UI thread into the activity's field, then posts code
 * 259, which CreateMessageHandler answers by showing those categories.
 */
package com.renverix.commhelper.view.activity.sms;

import com.renverix.commhelper.market.SmsDatabaseHelper;

final class ConfigLoadThread extends Thread {
	final SmsCreateMessage activity;

	public final void run() {
		SmsDatabaseHelper.getInstance();
		activity.smsCategories = SmsDatabaseHelper.getRecentCategories();
		activity.handler.sendEmptyMessage(259);
	}

	ConfigLoadThread(
			SmsCreateMessage activity) {
		super();
		this.activity = activity;
	}
}
