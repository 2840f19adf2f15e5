/*
 * Dialog callback that deletes one conversation chosen before the dialog opened. The conversation
 * is captured at construction. On a button click its id is passed, together with the activity's
 * parent, to SmsUtil.deleteConversation. A statistics event is then logged and the dialog is
 * dismissed.
 */
package com.renverix.commhelper.view.activity.mailbox;

import android.app.Activity;

import com.renverix.commhelper.bean.ConversationInfo;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.sms.SmsUtil;
import com.renverix.commhelper.view.custom.CommonDialog;

final class MailboxSmsDeleteConversationListener implements
		CommonDialog.OnDialogButtonListener {
	final MailboxSMSActivity activity;
	private final ConversationInfo conversation;

	MailboxSmsDeleteConversationListener(MailboxSMSActivity sms,
			ConversationInfo conversation) {
		this.activity = sms;
		this.conversation = conversation;
	}

	@Override
	public final void onDialogButtonClick(CommonDialog dialog, int which) {
		int conversationId = conversation.getId();
		MailboxSMSActivity smsActivity = this.activity;
		Activity parent = smsActivity.getParent();
		SmsUtil.deleteConversation(conversationId, parent);
		StatisiticUtil.functiontSatistics(activity, "sms_mms_hold_delete_session");
		dialog.dismiss();
	}
}
