/*
 * Receives a search result, adds it to SmsCreateMessage as a recipient item, and clears the hint
 * of the recipient search field.
 */
package com.renverix.commhelper.view.activity.sms;

import com.renverix.commhelper.bean.sms.SmsContactInfo;
import com.renverix.commhelper.view.activity.sms.adapter.ResultCallback;

final class ContactSelectListener implements ResultCallback {
	final SmsCreateMessage activity;

	ContactSelectListener(
			SmsCreateMessage activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		// Any result that is not an SmsContactInfo throws ClassCastException here, before the
		// recipient is added.
		SmsContactInfo contact = (SmsContactInfo) result;
		SmsCreateMessage.addContactItemTo(activity, contact);
		activity.recipientSearchView.getEditText().setHint(null);
	}
}
