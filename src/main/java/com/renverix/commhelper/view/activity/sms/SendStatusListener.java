/*
 * When the SmsLoadCallback init finishes with result code 0, sends pendingContent to
 * pendingNumbers in the background; any other code does nothing.
 */
package com.renverix.commhelper.view.activity.sms;

import com.renverix.commhelper.components.SmsLoadCallback;

final class SendStatusListener implements SmsLoadCallback {
	final SmsCreateMessage activity;

	SendStatusListener(
			SmsCreateMessage activity) {
		this.activity = activity;
	}

	public final void onInitFinished(int resultCode) {
		if (resultCode == 0)
			activity.sendInBackground(activity.pendingContent, activity.pendingNumbers);
	}
}
