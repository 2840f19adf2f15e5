/*
 * Toggles a message in the batch-delete selection. The item's current selected flag decides
 * whether its entry is removed or added; the entry is keyed by list position and holds the message
 * id as text. DeleteHandler is then sent 1110 or 1111 to adjust the count.
 */
package com.renverix.commhelper.view.activity.sms;

import android.view.View;
import android.widget.AdapterView;

import com.renverix.commhelper.bean.sms.MessageItem;

final class DeleteItemClickListener implements AdapterView.OnItemClickListener {
	final SmsChatDeleteActivity activity;
	
	DeleteItemClickListener(SmsChatDeleteActivity activity) {
		this.activity = activity;
	}
	
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MessageItem messageItem = activity.chatAdapter.getMessages().get(position);
		if (messageItem.getSelected()) {
			SmsChatDeleteActivity.selectedIds.remove("" + position);
			activity.resultHandler.sendEmptyMessage(1110);
			activity.chatAdapter.notifyDataSetInvalidated();
		} else {
			SmsChatDeleteActivity.selectedIds.put("" + position, messageItem.getId() + "");
			activity.resultHandler.sendEmptyMessage(1111);
			activity.chatAdapter.notifyDataSetInvalidated();
		}
	}
}
