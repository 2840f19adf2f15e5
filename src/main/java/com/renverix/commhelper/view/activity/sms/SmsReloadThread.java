/*
 * Runs the delete screen's initMessageList on a separate thread rather than on the UI thread.
 */
package com.renverix.commhelper.view.activity.sms;

final class SmsReloadThread extends Thread {
	final SmsChatDeleteActivity activity;
	
	SmsReloadThread(SmsChatDeleteActivity activity) {
		this.activity = activity;
	}
	
	public final void run() {
		activity.initMessageList();
	}
}
