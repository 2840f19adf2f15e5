package com.renverix.commhelper.view.activity.sms;

import android.os.Handler;
import android.os.Message;

import com.renverix.commhelper.bean.ConversationInfo;

import java.util.ArrayList;

/**
 * Message 0: the favourites are loaded, so the list binds the adapter (or hands it the loaded list)
 * and goes back to its place.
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
				activity.adapter.setConversations((ArrayList<ConversationInfo>) msg.obj);
				activity.refreshAdapter();
			}
			activity.listView.setSelection(activity.firstVisiblePosition);
		}
	}
}
