/*
 * Callback run when SMS loading finishes: it passes the activity's parent and handler to
 * SmsUtil.setAllUnReadMailbox, without using the reported state.
 */
package com.renverix.commhelper.view.activity.mailbox;

import com.renverix.commhelper.components.SmsLoadCallback;
import com.renverix.commhelper.util.sms.SmsUtil;

final class MailboxSmsUnreadListener implements SmsLoadCallback {
	final MailboxSMSActivity activity;

	MailboxSmsUnreadListener(MailboxSMSActivity sms) {
		this.activity = sms;
	}

	@Override
	public final void onInitFinished(int state) {
		SmsUtil.setAllUnReadMailbox(activity.getParent(), activity.handler);
	}
}
