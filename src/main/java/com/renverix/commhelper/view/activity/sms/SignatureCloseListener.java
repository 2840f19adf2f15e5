package com.renverix.commhelper.view.activity.sms;

import com.renverix.commhelper.R;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.view.custom.CommonDialog;

/**
 * Close dialog: the left (confirm) button turns the signature off; any button closes the dialog.
 */
final class SignatureCloseListener implements CommonDialog.OnDialogButtonListener {

	final SmsSignatureActivity activity;

	SignatureCloseListener(SmsSignatureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDialogButtonClick(CommonDialog dialog, int which) {
		if (which == R.id.btn_DlogLeft) {
			activity.dialupSignatureEnabled = false;
			PreferenceHelper.putBoolean("dialup_sms_signature", false);
			activity.updateSwitch();
		}
		dialog.dismiss();
	}
}
