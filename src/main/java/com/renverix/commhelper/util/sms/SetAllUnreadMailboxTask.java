/*
 * Does one blocking provider update on whichever thread runs it. A failed update is only printed,
 * and message 1 is sent either way.
 */
package com.renverix.commhelper.util.sms;

import android.content.ContentValues;
import android.content.Context;
import android.os.Handler;
import android.provider.Telephony;

/** Marks the unread SMS from the carrier mailbox numbers read, then asks for a reload (message 1). */
final class SetAllUnreadMailboxTask implements Runnable {
	private final Context context;
	private final Handler handler;

	SetAllUnreadMailboxTask(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	@Override
	public void run() {
		ContentValues values = new ContentValues();
		values.put("read", 1);
		try {
			// The % appended to SmsUtil.MAILBOX_PHONE_BEGIN makes LIKE a prefix match on the
			// address.
			context.getContentResolver().update(Telephony.Sms.CONTENT_URI, values, "read = ? AND address LIKE ?",
					new String[] { "0", SmsUtil.MAILBOX_PHONE_BEGIN + "%" });
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (handler != null) {
			handler.sendEmptyMessage(1);
		}
	}
}
