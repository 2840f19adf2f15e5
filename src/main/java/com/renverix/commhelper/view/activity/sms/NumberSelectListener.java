/*
 * Turns a tapped contact search result into a recipient of SmsCreateMessage by building an
 * SmsContactInfo from the tapped name and number.
 */
package com.renverix.commhelper.view.activity.sms;

import android.text.TextUtils;

import com.renverix.commhelper.bean.sms.SmsContactInfo;
import com.renverix.commhelper.view.activity.contacts.adapter.ContactSearchAdapter;
import com.renverix.commhelper.view.custom.ToastUtil2;

final class NumberSelectListener implements ContactSearchAdapter.ContactClickListener {
	final SmsCreateMessage activity;

	NumberSelectListener(
			SmsCreateMessage activity) {
		this.activity = activity;
	}

	/**
	 * An empty number only shows a toast. Otherwise the recipient is added and the search text
	 * cleared.
	 */
	public final void onContactClick(String number, String name) {
		// TextUtils.isEmpty treats null the same as an empty string, so a null number also only
		// shows the toast.
		if (TextUtils.isEmpty(number))
			ToastUtil2.showShort("号码为空,不可发送短信");
		else {
			SmsContactInfo contact = new SmsContactInfo();
			contact.name = name;
			contact.setNumber(number);
			SmsCreateMessage.addContactItemTo(activity, contact);
			activity.recipientSearchView.getEditText().setText(null);
		}
	}
}
