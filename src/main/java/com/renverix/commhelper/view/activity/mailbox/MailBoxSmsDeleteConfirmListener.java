/*
 * Handles taps on the bulk-delete button: it opens the activity's delete confirmation dialog only
 * when at least one conversation is selected and the list has rows, and otherwise shows a toast
 * alert.
 */
package com.renverix.commhelper.view.activity.mailbox;

import android.content.Context;
import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.CommonUtil;

final class MailBoxSmsDeleteConfirmListener implements
		View.OnClickListener {
	final MailBoxSmsDeleteActivity activity;

	MailBoxSmsDeleteConfirmListener(MailBoxSmsDeleteActivity sms) {
		this.activity = sms;
	}

	@Override
	public final void onClick(View view) {
		if (activity.selectedCount > 0 && activity.listView != null
				&& activity.listView.getCount() > 0) {
			MailBoxSmsDeleteActivity.showDeleteDialog(this.activity);
		} else {
			Context context = activity.context;
			CommonUtil.showToastInfo(
					CommonUtil.getTextResIdToStr(R.string.msg_conversation_alert), context);
		}
	}
}
