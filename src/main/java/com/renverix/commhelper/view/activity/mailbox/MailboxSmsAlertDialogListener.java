/*
 * Dialog callback for the SMS alert prompt: only the left dialog button turns on the activity's
 * SMS alert and records a statistics event. Any other button does nothing here.
 */
package com.renverix.commhelper.view.activity.mailbox;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.view.custom.CommonDialog;

final class MailboxSmsAlertDialogListener implements CommonDialog.OnDialogButtonListener{
	final MailboxSMSActivity activity;

	MailboxSmsAlertDialogListener(MailboxSMSActivity sms) {
		this.activity = sms;
	}

	@Override
	public final void onDialogButtonClick(CommonDialog dialog, int which) {
		if(which == R.id.btn_DlogLeft){
			activity.smsAlert.openSmsAlert();
			StatisiticUtil.functiontSatistics(activity, "mail_open_sms_alert");
		}
	}
}
