package com.renverix.commhelper.view.activity.sms;

import com.renverix.commhelper.components.SmsLoadCallback;

final class SendStatusListener implements SmsLoadCallback {
	final SmsCreateMessage activity;

	SendStatusListener(
			SmsCreateMessage paramIplus_SMSCreateMessage) {
		activity = paramIplus_SMSCreateMessage;
	}

	public final void onInitFinished(int paramInt) {
		// Only a result of 0 starts the background send of multiNumbers.
		if (paramInt == 0)
			activity.sendInBackground(activity.pendingContent, activity.pendingNumbers);
	}
}
