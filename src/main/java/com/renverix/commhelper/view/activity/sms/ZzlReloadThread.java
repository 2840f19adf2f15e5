package com.renverix.commhelper.view.activity.sms;

import com.renverix.commhelper.market.SmsDatabaseHelper;

/**
 * Reads the template categories off the main thread, then posts message 1 to the screen.
 */
final class ZzlReloadThread extends Thread {

	final SmsZZLActivity activity;

	ZzlReloadThread(SmsZZLActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.categories = SmsDatabaseHelper.getCategories();
		activity.handler.sendEmptyMessage(1);
	}
}
