/*
 * Background worker for bulk deletion: it deletes the adapter's selected conversation ids through
 * SmsUtil off the UI thread, then posts message 7000 to the activity's handler with the selected
 * count, as a string, under the key "success".
 */
package com.renverix.commhelper.view.activity.mailbox;

import android.os.Bundle;
import android.os.Message;

import com.renverix.commhelper.util.sms.SmsUtil;

final class MailBoxSmsDeleteThread extends Thread {
	final MailBoxSmsDeleteDialogListener listener;

	MailBoxSmsDeleteThread(MailBoxSmsDeleteDialogListener dialog) {
		this.listener = dialog;
	}

	@Override
	public final void run() {
		SmsUtil.deleteAll139EmailBoxOperation(listener.activity.context,
				listener.activity.adapter.getSelectedIds());
		Message message = Message.obtain();
		message.what = 7000;
		Bundle data = message.getData();
		StringBuilder builder = new StringBuilder();
		int count = listener.activity.selectedCount;
		data.putString("success", builder.append(count).toString());
		listener.activity.handler.sendMessage(message);
	}
}
