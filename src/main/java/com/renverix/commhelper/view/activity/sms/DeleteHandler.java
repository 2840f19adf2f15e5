/*
 * Applies selection and delete results to the batch-delete screen on the handler's thread. Item
 * clicks send 1110 or 1111 to move the shared selectedCount down or up and to refresh the
 * select-all and Delete(n) buttons. DeleteRunnable sends 7000 with the number processed, after
 * which the static selection is reset and the messages are reloaded. The activity and the other
 * listeners share selectedCount, selectedIds and the static allSelected flag.
 */
package com.renverix.commhelper.view.activity.sms;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.sms.MessageItem;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.sms.SmsUtil;

import java.util.ArrayList;

final class DeleteHandler extends Handler {
	final SmsChatDeleteActivity activity;
	
	DeleteHandler(SmsChatDeleteActivity activity) {
		this.activity = activity;
	}
	
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 1110:
			activity.selectedCount--;
			// The count is clamped at zero. For example, a count of 1 becomes 0 here, the button
			// returns to its normal background and reads Delete(0). Any deselection also clears
			// the select-all state.
			if (activity.selectedCount <= 0) {
				activity.selectedCount = 0;
				activity.batchDeleteButton.setBackgroundResource(R.drawable.btn_common_normal);
			}
			activity.selectAllButton.setText(CommonUtil.getTextResIdToStr(R.string.msg_select_all));
			SmsChatDeleteActivity.allSelected = false;
			activity.batchDeleteButton.setText(CommonUtil.getTextResIdToStr(R.string.str_Delete) + "(" + activity.selectedCount + ")");
			break;
		case 1111:
			activity.selectedCount++;
			// Once every message in the list is selected, for example 5 of 5, the select-all
			// button switches to cancel-all.
			if (activity.selectedCount >= activity.messageList.getCount()) {
				activity.selectAllButton.setText(CommonUtil.getTextResIdToStr(R.string.msg_cancel_all));
				SmsChatDeleteActivity.allSelected = true;
			}
			activity.batchDeleteButton.setText(CommonUtil.getTextResIdToStr(R.string.str_Delete) + "(" + activity.selectedCount + ")");
			activity.batchDeleteButton.setBackgroundResource(R.drawable.btn_common_pressed);
			break;
		case 7000:
			String success = (String) message.getData().get("success");
			SmsChatDeleteActivity.selectedIds.clear();
			activity.selectedCount = 0;
			activity.batchDeleteButton.setText(CommonUtil.getTextResIdToStr(R.string.str_Delete) + "(0)");
			activity.selectAllButton.setText(CommonUtil.getTextResIdToStr(R.string.msg_select_all));
			SmsChatDeleteActivity.allSelected = false;
			CommonUtil.showToastInfo(CommonUtil.getTextResIdToStr(R.string.msg_delete_success) + success + CommonUtil.getTextResIdToStr(R.string.msg_chat_num), activity);
			ArrayList<MessageItem> smsMmsListByThreadIds = SmsUtil.getSmsMmsListByThreadId(activity.appContext, activity.conversation.getId(), activity.conversation.isHasAttachment(),
					activity.conversation.getCount());
			// A non-empty reload replaces the adapter's messages. An empty one means the thread
			// has no messages left, so the conversation is deleted, the tab host opens at index 2
			// and this screen finishes. A null result changes nothing.
			if (smsMmsListByThreadIds != null && smsMmsListByThreadIds.size() > 0) {
				activity.chatAdapter.setMessages(smsMmsListByThreadIds);
			} else if (smsMmsListByThreadIds != null && smsMmsListByThreadIds.size() <= 0) {
				SmsUtil.deleteConversation(activity.conversation.getId(), activity);
				Intent intentTabHost = CommonUtil.getIntentTabHost(activity.appContext, 2);
				activity.startActivity(intentTabHost);
				activity.finish();
			}
			break;
		case 6000:
			String fail = (String) message.getData().get("fail");
			Toast.makeText(activity, fail + CommonUtil.getTextResIdToStr(R.string.msg_delete_fail), Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
