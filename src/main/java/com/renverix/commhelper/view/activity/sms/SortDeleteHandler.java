/*
 * Drives the UI of SmsConversationSortDeleteActivity from message codes, including the sequence
 * DeleteThread posts after deleting. Code 1 starts sorting and 3 shows the sorted list. 5 starts
 * smart grouping, 6 updates its progress hint, and 4 shows the grouped list. 2 redraws the delete
 * and select-all buttons from selectedCount, and 8 clears checked groups. Unknown codes return
 * without action.
 */
package com.renverix.commhelper.view.activity.sms;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.view.activity.sms.adapter.SmsAiDeleteAdapter;

final class SortDeleteHandler extends Handler {
	final SmsConversationSortDeleteActivity activity;

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		default:
			return;
		case 2:
			// A negative count is clamped to 0 before display. Any non-zero count gets the
			// selected backgrounds. When the count equals totalCount, for example 5 of 5, the
			// select-all button shows the cancel-all text.
			if (activity.selectedCount < 0)
				activity.selectedCount = 0;
			activity.selectDeleteButton.setText(activity.getString(
					R.string.sms_contact_selectSumit,
					new Object[]{Integer.valueOf(activity.selectedCount)}));
			activity.batchDeleteButton.setText(
					CommonUtil.getTextResIdToStr(R.string.str_Delete) + "("
							+ activity.selectedCount + ")");
			if (activity.selectedCount != 0) {
				activity.selectDeleteButton
						.setBackgroundResource(R.drawable.btn_sms_selectcontact_selected);
				activity.batchDeleteButton
						.setBackgroundResource(R.drawable.btn_common_pressed);
			} else {
				activity.selectDeleteButton
						.setBackgroundResource(R.drawable.btn_sms_selectcontact_end_pressed);
				activity.batchDeleteButton
						.setBackgroundResource(R.drawable.btn_common_normal);
			}
			if (activity.selectedCount == activity.totalCount) {
				activity.selectAllButton
						.setText(CommonUtil.getTextResIdToStr(R.string.msg_cancel_all));
			} else {
				activity.selectAllButton
						.setText(CommonUtil.getTextResIdToStr(R.string.msg_select_all));
			}
			break;
		case 5:
			if (activity.aiAdapter != null) {
				// Grouping starts only when an AI adapter already exists and viewMode is 2; in any
				// other mode only isLoaded is set to true.
				if (activity.viewMode == 2) {
					SmsConversationSortDeleteActivity.showLoadingHint(activity, "短信智能分组中...");
					SmsConversationSortDeleteActivity.startGroupingThread(activity);
				} else {
					activity.isLoaded = true;
				}
			}
			break;
		case 4:
			if ((activity.smartGroups != null)
					&& (activity.smartGroups.size() != 0)) {
				// The adapter is built once with the shared selectionState and selectedMessages
				// maps that DeleteThread later reads; later results only replace its groups.
				if (activity.aiAdapter == null) {
					activity.aiAdapter = new SmsAiDeleteAdapter(
							activity.aiListView, activity.context,
							activity.smartGroups, activity.changeListener,
							activity.selectionState, activity.selectedMessages);
					activity.aiListView.setAdapter(activity.aiAdapter);
				} else {
					activity.aiAdapter.setGroups(activity.smartGroups);
				}
				// With no groups the plain list stays INVISIBLE rather than GONE.
				activity.listView.setVisibility(View.GONE);
				activity.aiListView.setVisibility(View.VISIBLE);
				// totalCount is taken from the adapter's getSelectedCount, and code 2 compares it
				// with selectedCount to label select-all.
				activity.totalCount = activity.aiAdapter.getSelectedCount();
				activity.headerLayout.setVisibility(View.VISIBLE);
				activity.aiDeleteLayout.setVisibility(View.VISIBLE);
			} else {
				activity.aiListView.setVisibility(View.GONE);
				activity.aiDeleteLayout.setVisibility(View.GONE);
				activity.listView.setVisibility(View.INVISIBLE);
			}
			activity.isLoaded = false;
			activity.dismissLoading();
			break;
		case 8:
			if (activity.aiAdapter != null) {
				activity.aiAdapter.clearCheckedGroups();
			}
			break;
		case 6: {
			// arg1 is formatted with conversationCount into the msgClassifyHint text.
			int _CurrentCount = msg.arg1;
			SmsConversationSortDeleteActivity.showLoadingHint(activity, activity.getString(R.string.msgClassifyHint, Integer.valueOf(_CurrentCount), Integer.valueOf(activity.conversationCount)));
		}break;
		case 3:
			activity.listView.setAdapter(activity.sortAdapter);
			activity.listView.setSelection(activity.lastPosition);
			// Here totalCount is the sort adapter's item count, while code 4 takes it from the AI
			// adapter, so the select-all label follows whichever list loaded last.
			activity.totalCount = activity.sortAdapter.getCount();
			activity.dismissLoading();
			break;
		case 1:
			activity.startSorting();
			break;

		}
	}

	SortDeleteHandler(SmsConversationSortDeleteActivity activity) {
		super();
		this.activity = activity;
	}
}
