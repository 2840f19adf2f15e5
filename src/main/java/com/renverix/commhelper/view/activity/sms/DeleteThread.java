/*
 * Deletes the user's selection in SmsConversationSortDeleteActivity off the UI thread, then
 * notifies the activity's handler. selectionState maps a conversation key to 1 for the whole
 * conversation or to 2 for some of its messages. For 2, selectedMessages maps that conversation's
 * message ids to a type: 1 and 2 go to the SMS list, 3 and 4 to the MMS list. Whole conversations
 * are deleted first, then SMS, then MMS. After that the count is reset and codes 1, 2, 4 and 8 are
 * sent.
 */
package com.renverix.commhelper.view.activity.sms;

import com.renverix.commhelper.util.sms.SmsUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

final class DeleteThread extends Thread {
	private final boolean deleteLocked;
	final DeleteConfirmListener3 owner;

	@Override
	public final void run() {
		SmsConversationSortDeleteActivity.resetGroupCount(owner.activity);
		ArrayList conversationIds = new ArrayList();
		ArrayList smsIds = new ArrayList();
		ArrayList mmsIds = new ArrayList();
		Iterator conversationIterator = owner.activity.selectionState.entrySet()
				.iterator();
		while (conversationIterator.hasNext()) {
			Map.Entry conversationEntry = (Map.Entry) conversationIterator.next();
			int type = ((Integer) conversationEntry.getValue()).intValue();
			if (type == 1) {
				conversationIds.add((Integer) conversationEntry.getKey());
			} else if (type == 2) {
				Iterator messageIterator = ((Map) owner.activity.selectedMessages
						.get(conversationEntry.getKey())).entrySet().iterator();
				while (messageIterator.hasNext()) {
					Map.Entry messageEntry = (Map.Entry) messageIterator.next();
					switch (((Integer) messageEntry.getValue()).intValue()) {
					case 1:
					case 2:
						smsIds.add(Integer.valueOf(((Long) messageEntry.getKey()).intValue()));
						break;
					case 3:
					case 4:
						mmsIds.add(Integer.valueOf(((Long) messageEntry.getKey()).intValue()));
					}
				}
			}
		}
		SmsUtil.deleteSmsMmsConversationOperation(owner.activity.context,
				conversationIds, deleteLocked, owner.activity.handler,
				owner.activity.groupCount);
		SmsUtil.deleteSmsInfoOperation(owner.activity.context, smsIds,
				deleteLocked);
		SmsUtil.deleteMmsInfoOperation(owner.activity.context, mmsIds,
				deleteLocked);
		owner.activity.selectedCount = 0;
		SmsConversationSortDeleteActivity.dismissBlockingDialog(owner.activity);
		// In SortDeleteHandler, code 1 restarts sorting and code 2 redraws the buttons with the
		// count, which is now 0.
		owner.activity.handler.sendEmptyMessage(1);
		owner.activity.handler.sendEmptyMessage(2);
		SmsConversationSortDeleteActivity.removeDeletedConversations(owner.activity,
				deleteLocked);
		owner.activity.handler.sendEmptyMessage(4);
		// Code 8 clears the checked groups in the AI adapter once removal has run.
		owner.activity.handler.sendEmptyMessage(8);
	}

	DeleteThread(DeleteConfirmListener3 owner,
			boolean deleteLocked) {
		super();
		this.owner = owner;
		this.deleteLocked = deleteLocked;
	}
}
