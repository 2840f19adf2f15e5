package com.renverix.commhelper.view.activity.sms;

import com.renverix.commhelper.util.sms.SmsUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Splits selectionState into whole conversations, SMS ids and MMS ids, deletes each batch, then
 * posts refresh codes to the handler.
 */
final class DeleteThread extends Thread {
	private final boolean deleteLocked;
	final DeleteConfirmListener3 owner;

	@Override
	public final void run() {
		SmsConversationSortDeleteActivity.resetGroupCount(owner.activity);
		ArrayList localArrayList1 = new ArrayList();
		ArrayList localArrayList2 = new ArrayList();
		ArrayList localArrayList3 = new ArrayList();
		Iterator localIterator1 = owner.activity.selectionState.entrySet()
				.iterator();
		while (localIterator1.hasNext()) {
			Map.Entry localEntry2 = (Map.Entry) localIterator1.next();
			// State 1 selects the whole conversation; state 2 selects only its entries in
			// selectedMessages; other states are skipped.
			int type = ((Integer) localEntry2.getValue()).intValue();
			if (type == 1) {
				localArrayList1.add((Integer) localEntry2.getKey());
			} else if (type == 2) {
				Iterator localIterator2 = ((Map) owner.activity.selectedMessages
						.get(localEntry2.getKey())).entrySet().iterator();
				while (localIterator2.hasNext()) {
					Map.Entry localEntry3 = (Map.Entry) localIterator2.next();
					// Message states 1 and 2 go to the SMS list, 3 and 4 to MMS. Long ids are
					// narrowed to int.
					switch (((Integer) localEntry3.getValue()).intValue()) {
					case 1:
					case 2:
						localArrayList2.add(Integer.valueOf(((Long) localEntry3.getKey()).intValue()));
						break;
					case 3:
					case 4:
						localArrayList3.add(Integer.valueOf(((Long) localEntry3.getKey()).intValue()));
					}
				}
			}
		}
		SmsUtil.deleteSmsMmsConversationOperation(owner.activity.context,
				localArrayList1, deleteLocked, owner.activity.handler,
				owner.activity.groupCount);
		SmsUtil.deleteSmsInfoOperation(owner.activity.context, localArrayList2,
				deleteLocked);
		SmsUtil.deleteMmsInfoOperation(owner.activity.context, localArrayList3,
				deleteLocked);
		// Reset before posting 1 and 2 so the re-sort and the button labels both see zero.
		owner.activity.selectedCount = 0;
		SmsConversationSortDeleteActivity.dismissBlockingDialog(owner.activity);
		owner.activity.handler.sendEmptyMessage(1);
		owner.activity.handler.sendEmptyMessage(2);
		SmsConversationSortDeleteActivity.removeDeletedConversations(owner.activity,
				deleteLocked);
		// Messages run in posting order: 4 rebuilds the groups before 8 clears their checks.
		owner.activity.handler.sendEmptyMessage(4);
		owner.activity.handler.sendEmptyMessage(8);
	}

	DeleteThread(DeleteConfirmListener3 paramDeleteConfirmListener3,
			boolean paramBoolean) {
		super();
		owner = paramDeleteConfirmListener3;
		deleteLocked = paramBoolean;
	}
}
