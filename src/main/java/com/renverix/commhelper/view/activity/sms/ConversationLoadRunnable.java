package com.renverix.commhelper.view.activity.sms;

import com.renverix.commhelper.util.sms.SmsUtil;
import com.renverix.commhelper.view.activity.sms.adapter.ConversationAiDeleteAdapter;

import java.util.ArrayList;

/**
 * Builds the conversation list with unread counts and contacts off the UI thread, then posts 3 so
 * the handler attaches the adapter.
 */
final class ConversationLoadRunnable implements Runnable {
	final SmsConversationSortDeleteActivity activity;

	public final void run() {
		ArrayList conversations = SmsUtil.getConversationList(
				activity.context, -2L);
		SmsUtil.countUnreadMms(conversations, activity.context);
		SmsUtil.countUnreadSms(conversations, activity.context);
		SmsUtil.updateContact(conversations, activity.context);
		// The adapter is reused so it keeps sharing selectionState and selectedMessages with the
		// activity.
		if (activity.sortAdapter == null) {
			activity.sortAdapter = new ConversationAiDeleteAdapter(
					activity.context, conversations, activity.changeListener,
					activity.selectionState, activity.selectedMessages);
		} else {
			activity.sortAdapter.setConversations(conversations);
		}
		activity.handler.sendEmptyMessage(3);
	}

	ConversationLoadRunnable(
			SmsConversationSortDeleteActivity activity) {
		this.activity = activity;
	}
}
