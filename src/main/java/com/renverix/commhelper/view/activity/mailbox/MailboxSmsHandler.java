/*
 * Main-thread handler for MailboxSMSActivity that dispatches on message.what. 0 prepares and
 * starts loading conversations. 1 refreshes the views and adapter data. 2 shows the SMS alert
 * dialog and prints any exception it throws.
 */
package com.renverix.commhelper.view.activity.mailbox;

import android.os.Handler;
import android.os.Message;
import android.widget.ListAdapter;
import android.widget.ListView;

final class MailboxSmsHandler extends Handler {
	final MailboxSMSActivity activity;

	MailboxSmsHandler(MailboxSMSActivity sms) {
		this.activity = sms;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.prepareLoad();
			MailboxSMSActivity.loadConversations(activity);
			break;
		case 1:
			// The adapter is attached only on the first refresh; later refreshes just notify it.
			if (activity.listView.getAdapter() == null) {
				ListView listView = activity.listView;
				ListAdapter listAdapter = activity.adapter;
				listView.setAdapter(listAdapter);
			}

			activity.updateViews();
			activity.adapter.notifyDataSetChanged();
			break;
		case 2:
			try {
				MailboxSMSActivity.showSmsAlertDialog(activity);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
