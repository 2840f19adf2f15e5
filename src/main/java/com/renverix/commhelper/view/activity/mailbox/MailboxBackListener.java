/*
 * Back button handler that finishes the owning MailboxActivity.
 */
package com.renverix.commhelper.view.activity.mailbox;

import android.view.View;

final class MailboxBackListener implements View.OnClickListener {
	final MailboxActivity sms;

	MailboxBackListener(MailboxActivity sms) {
		this.sms = sms;
	}

	@Override
	public final void onClick(View v) {
		sms.finish();
	}
}
