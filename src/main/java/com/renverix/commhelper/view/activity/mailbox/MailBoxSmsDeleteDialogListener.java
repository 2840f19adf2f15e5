/*
 * Confirmation-dialog callback for bulk deletion: on a button click it shows the activity's
 * progress indicator and starts a MailBoxSmsDeleteThread, which reaches the activity through this
 * listener's field.
 */
package com.renverix.commhelper.view.activity.mailbox;

import com.renverix.commhelper.view.custom.CommonDialog;

final class MailBoxSmsDeleteDialogListener implements
		CommonDialog.OnDialogButtonListener {
	final MailBoxSmsDeleteActivity activity;

	MailBoxSmsDeleteDialogListener(MailBoxSmsDeleteActivity sms) {
		this.activity = sms;
	}

	@Override
	public final void onDialogButtonClick(CommonDialog dialog, int which) {
		MailBoxSmsDeleteActivity.showProgress(activity, activity);
		(new MailBoxSmsDeleteThread(this)).start();

	}
}
