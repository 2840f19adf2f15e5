/*
 * Updates the delete screen on the handler's thread. Message 1 swaps the activity's current cursor
 * into the adapter, and message 2 redraws the batch-delete and select-all buttons from
 * selectedCount.
 */
package com.renverix.commhelper.view.activity.prinofen;

import android.os.Handler;
import android.os.Message;

import com.renverix.commhelper.R;

final class SelectCountHandler extends Handler {
	final PrinofenChatDeleteActivity activity;
	
	SelectCountHandler(PrinofenChatDeleteActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:	// 重新装载游标
			activity.adapter.changeCursor(activity.cursor);
			break;
		case 2:	// 设置选中个数
			// selectedCount is also written by DeleteMsgsRunnable off the UI thread; clamping
			// keeps the label from ever showing a negative number.
			if(activity.selectedCount < 0) {
				activity.selectedCount = 0;
			}
			activity.batchDeleteButton.setText(activity.getString(R.string.sms_contact_selectSumit, activity.selectedCount));
			if(activity.selectedCount != 0) {
				activity.batchDeleteButton.setBackgroundResource(R.drawable.btn_common_pressed);
			} else {
				activity.batchDeleteButton.setBackgroundResource(R.drawable.btn_common_normal);
			}
			
			// With every row selected, e.g. 5 of 5, the button offers to cancel all; any other
			// count, e.g. 3 of 5, offers select all.
			if(activity.selectedCount != activity.cursor.getCount()) {
				activity.selectAllButton.setText(activity.getString(R.string.msg_select_all));
			} else {
				activity.selectAllButton.setText(activity.getString(R.string.msg_cancel_all));
			}
			break;
		}
	}
}
