/*
 * Refreshes the delete button and the list position on the UI thread whenever message 2 arrives.
 * AiDeleteItemClickListener sends that message after each selection toggle.
 */
package com.renverix.commhelper.view.activity.sms;

import android.os.Handler;
import android.os.Message;

import com.renverix.commhelper.R;

final class AiDeleteHandler extends Handler {
	final SmsChatAiDeleteActivity activity;
	
	AiDeleteHandler(SmsChatAiDeleteActivity activity) {
		this.activity = activity;
	}
	
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 2:	// 设定提交按钮
			// A negative count is clamped to zero before display, so the button never shows a
			// count below 0.
			if (activity.selectedCount < 0) {
				activity.selectedCount = 0;
			}
			activity.selectDeleteButton.setText(activity.getString(R.string.sms_contact_selectSumit, activity.selectedCount));
			if (activity.selectedCount != 0) {
				activity.selectDeleteButton.setBackgroundResource(R.drawable.btn_sms_selectcontact_selected);
			} else {
				activity.selectDeleteButton.setBackgroundResource(R.drawable.btn_sms_selectcontact_end_pressed);
			}
			// A value of -1 means no start position is set, and only the scroll to the end below
			// runs.
			if (activity.selectStartPosition != -1) {
				activity.msgListView.setSelection(activity.selectStartPosition);
			}
			activity.scrollToEnd();		// 滚动到最底部
			break;
		}
	}
}
