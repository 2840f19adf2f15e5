/*
 * Toggles one conversation's selection when a row is tapped in the bulk-delete list, then brings
 * the activity's shared state in line. selectedCount takes the adapter's new selection size. The
 * static isAllSelected flag and the select-all button label follow whether every row is now
 * selected, and the delete button shows the count.
 */
package com.renverix.commhelper.view.activity.mailbox;

import android.view.View;
import android.widget.AdapterView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ConversationInfo;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.view.activity.mailbox.adapter.MailboxConversationAdapter;

final class MailBoxSmsDeleteItemClickListener implements
		AdapterView.OnItemClickListener {
	final MailBoxSmsDeleteActivity activity;

	MailBoxSmsDeleteItemClickListener(MailBoxSmsDeleteActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		ConversationInfo conversation = activity.conversationList.get(position);
		MailboxConversationAdapter adapter = activity.adapter;
		int conversationId = conversation.getId();
		activity.selectedCount = adapter.toggleSelection(view, conversationId);
		// Compared against the list's row count: with 5 rows and 5 selected the button switches to
		// cancel-all, with 4 selected it stays select-all.
		if (activity.selectedCount < activity.listView.getCount()) {
			MailBoxSmsDeleteActivity.isAllSelected = false;
			activity.selectAllButton.setText(CommonUtil.getTextResIdToStr(R.string.msg_select_all));
		} else {
			MailBoxSmsDeleteActivity.isAllSelected = true;
			activity.selectAllButton.setText(CommonUtil.getTextResIdToStr(R.string.msg_cancel_all));
		}

		StringBuilder builder = new StringBuilder();
		String deleteText = CommonUtil.getTextResIdToStr(R.string.str_Delete);
		// The label is the localized delete text followed by the count in parentheses, so 3
		// selected rows give the delete text plus "(3)".
		activity.deleteButton.setText(builder.append(deleteText).append("(").append(activity.selectedCount)
				.append(")").toString());
	}
}
