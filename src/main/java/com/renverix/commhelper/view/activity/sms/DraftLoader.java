/*
 * Reads the thread's draft off the UI thread and posts it as message 55 with the text in obj.
 * Nothing is sent when the handler is null.
 */
package com.renverix.commhelper.view.activity.sms;

import android.os.Message;

import com.renverix.commhelper.util.sms.SmsUtil;

final class DraftLoader extends Thread {
	final SmsChatActivity activity;
	
	DraftLoader(SmsChatActivity activity) {
		this.activity = activity;
	}
	
	public final void run() {
		final String draftString = SmsUtil.readDraftSmsMessage(activity, activity.threadId);
		Message msg = new Message();
		msg.what = 55;
		msg.obj = draftString;
		if (activity.handler != null) {
			activity.handler.sendMessage(msg);
		}
	}
}
