package com.renverix.commhelper.view.activity.sms;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import java.util.Collections;

/**
 * 选择历史记录监听器
 */
final class SmsAutoReplyHistoryItemClickListener implements
		AdapterView.OnItemClickListener {

	final SmsAutoReplyActivity activity;

	SmsAutoReplyHistoryItemClickListener(SmsAutoReplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		int index = SmsAutoReplyActivity.findFormworkIndex(activity, activity.recordList.get(position));
		// The first three formwork entries stay fixed; clicking them only redraws.
		if (index >= 0 && index <= 2) { // 前三项不处理
			Collections.reverse(activity.formworkList);
			activity.recordAdapter.notifyDataSetChanged();
		} else {
			if (activity.formworkMap.containsKey(activity.recordList
					.get(position))) { // 包含
				activity.formworkMap.remove(activity.recordList.get(position));
				// formworkMap and formworkList are kept in step: a record is in both or neither.
				activity.formworkList.remove(index);
			} else { // 不包含
				activity.formworkMap
						.put(activity.recordList.get(position), 0);
				// In the reversed order index 3 is the oldest stored template, and add() puts the
				// new record last, so it is first again once the order is restored.
				if (activity.formworkList.size() >= 10) {
					activity.formworkMap.remove(activity.formworkList.get(3));
					activity.formworkList.remove(3);
				}
				activity.formworkList.add(activity.recordList.get(position));
			}
			Collections.reverse(activity.formworkList);
			activity.recordAdapter.notifyDataSetChanged();
			// Message 1 makes the handler refresh the formwork adapter.
			Message msg = activity.replyHandler.obtainMessage();
			msg.what = 1;
			activity.replyHandler.sendMessage(msg);
		}
	}
}
