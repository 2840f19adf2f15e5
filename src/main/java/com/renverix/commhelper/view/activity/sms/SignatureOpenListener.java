package com.renverix.commhelper.view.activity.sms;

import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.view.custom.CommonDialog;

/**
 * Confirm button of the open dialog: turns the signature on and stores it under
 * "dialup_sms_signature".
 */
final class SignatureOpenListener implements CommonDialog.OnDialogButtonListener {

	final SmsSignatureActivity activity;

	SignatureOpenListener(SmsSignatureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDialogButtonClick(CommonDialog dialog, int which) {
		activity.dialupSignatureEnabled = true;
		PreferenceHelper.putBoolean("dialup_sms_signature", true);
		activity.updateSwitch();
		dialog.dismiss();
	}
}
