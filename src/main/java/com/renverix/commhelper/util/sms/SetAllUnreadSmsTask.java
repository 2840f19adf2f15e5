/*
 * Runs two blocking provider updates on whichever thread runs it, setting read = 1 wherever read =
 * 0. Exceptions are only printed, and message 1 is sent either way.
 */
package com.renverix.commhelper.util.sms;

import android.content.ContentValues;
import android.content.Context;
import android.os.Handler;
import android.provider.Telephony;

/** Marks every unread SMS and MMS read, then asks the conversation list to reload (message 1). */
final class SetAllUnreadSmsTask implements Runnable {
	private final Context context;
	private final Handler handler;

	SetAllUnreadSmsTask(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	@Override
	public void run() {
		ContentValues values = new ContentValues();
		values.put("read", 1);
		try {
			context.getContentResolver().update(Telephony.Sms.CONTENT_URI, values, "read = ?", new String[] { "0" });
			// Shares the try with the SMS update, so an exception there skips the MMS update.
			context.getContentResolver().update(Telephony.Mms.CONTENT_URI, values, "read = ?", new String[] { "0" });
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (handler != null) {
			handler.sendEmptyMessage(1);
		}
	}
}
