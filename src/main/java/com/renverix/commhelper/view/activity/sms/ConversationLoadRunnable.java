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
		ArrayList localArrayList = SmsUtil.getConversationList(
				activity.context, -2L);
		SmsUtil.countUnreadMms(localArrayList, activity.context);
		SmsUtil.countUnreadSms(localArrayList, activity.context);
		SmsUtil.updateContact(localArrayList, activity.context);
		// The adapter is reused so it keeps sharing selectionState and selectedMessages with the
		// activity.
		if (activity.sortAdapter == null) {
			activity.sortAdapter = new ConversationAiDeleteAdapter(
					activity.context, localArrayList, activity.changeListener,
					activity.selectionState, activity.selectedMessages);
		} else {
			activity.sortAdapter.setConversations(localArrayList);
		}
		activity.handler.sendEmptyMessage(3);
	}

	ConversationLoadRunnable(
			SmsConversationSortDeleteActivity paramSmsConversationSortDeleteActivity) {
		activity = paramSmsConversationSortDeleteActivity;
	}
}
