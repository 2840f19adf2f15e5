package com.renverix.commhelper.view.activity.sms;

import com.renverix.commhelper.components.SmsLoadCallback;

/**
 * After the ringtone states are loaded, message 1 redraws the contact list.
 */
final class SelectContactRefreshCallback implements SmsLoadCallback {

	final BusinessCardHandler handler;

	SelectContactRefreshCallback(BusinessCardHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onInitFinished(int resultCode) {
		handler.sendEmptyMessage(1);
	}
}
