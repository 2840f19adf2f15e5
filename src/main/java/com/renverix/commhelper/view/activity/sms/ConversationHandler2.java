package com.renverix.commhelper.view.activity.sms;

import android.os.Handler;
import android.os.Message;

/**
 * Message 0: the favourites are loaded, so the list binds the adapter and goes back to its place.
 */
final class ConversationHandler2 extends Handler {

	final SmsViewCollectionActivity activity;

	ConversationHandler2(SmsViewCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			if (activity.listView.getAdapter() == null) {
				activity.listView.setAdapter(activity.adapter);
			} else {
				activity.refreshAdapter();
			}
			activity.listView.setSelection(activity.firstVisiblePosition);
		}
	}
}
