package com.renverix.commhelper.view.activity.sms;

import android.view.View;

/**
 * The switch asks to close the signature when it is on, and to open it when it is off.
 */
final class SignatureToggleClickListener implements View.OnClickListener {

	final SmsSignatureActivity activity;

	SignatureToggleClickListener(SmsSignatureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.dialupSignatureEnabled) {
			activity.showCloseSignatureDialog();
		} else {
			activity.showOpenSignatureDialog();
		}
	}
}
