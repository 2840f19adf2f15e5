/*
 * Switches the bulk-delete screen between selecting every conversation and clearing the selection.
 * It keeps the static isAllSelected flag, the activity's selectedCount, the select-all button
 * label and the adapter's id set in step, so the item-click listener sees consistent state.
 */
package com.renverix.commhelper.view.activity.mailbox;

import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.CommonUtil;

final class MailBoxSmsSelectAllListener implements View.OnClickListener{
	final MailBoxSmsDeleteActivity activity;

	MailBoxSmsSelectAllListener(MailBoxSmsDeleteActivity sms) {
		this.activity = sms;
	}

	@Override
	public final void onClick(View view) {
		if (!MailBoxSmsDeleteActivity.isAllSelected) {
			MailBoxSmsDeleteActivity.isAllSelected = true;
			// The count is taken from the list's row count, the same value the item-click listener
			// compares against when deciding whether everything is selected.
			activity.selectedCount = activity.listView.getCount();
			activity.selectAllButton.setText(CommonUtil.getTextResIdToStr(R.string.msg_cancel_all));
			StringBuilder builder = new StringBuilder();
			String deleteText = CommonUtil.getTextResIdToStr(R.string.str_Delete);
			activity.deleteButton.setText(builder.append(deleteText).append("(")
						.append(activity.selectedCount).append(")").toString());
			activity.adapter.selectAll();
		} else {
			MailBoxSmsDeleteActivity.isAllSelected = false;
			activity.selectedCount = 0;
			activity.selectAllButton.setText(CommonUtil.getTextResIdToStr(R.string.msg_select_all));
			activity.adapter.clearSelection();
		}

		// This runs after both branches, so clearing yields the delete text with "(0)", and
		// selecting rewrites the same label already set above.
		StringBuilder countBuilder = new StringBuilder();
		String deleteLabel = CommonUtil.getTextResIdToStr(R.string.str_Delete);
		activity.deleteButton.setText(countBuilder.append(deleteLabel).append("(")
				.append(activity.selectedCount).append(")").toString());
	}
}
