package com.renverix.commhelper.view.activity.sms;

import android.text.TextUtils;

import com.renverix.commhelper.bean.sms.SmsContactInfo;
import com.renverix.commhelper.view.activity.contacts.adapter.ContactSearchAdapter;
import com.renverix.commhelper.view.custom.ToastUtil2;

final class NumberSelectListener implements ContactSearchAdapter.ContactClickListener {
	final SmsCreateMessage activity;

	NumberSelectListener(
			SmsCreateMessage paramIplus_SMSCreateMessage) {
		activity = paramIplus_SMSCreateMessage;
	}

	/**
	 * paramString1 is the number and paramString2 the name. An empty number only shows a toast.
	 * Otherwise the recipient is added and the search text cleared.
	 */
	public final void onContactClick(String paramString1, String paramString2) {
		if (TextUtils.isEmpty(paramString1))
			ToastUtil2.showShort("号码为空,不可发送短信");
		else {
			SmsContactInfo contact = new SmsContactInfo();
			contact.name = paramString2;
			contact.setNumber(paramString1);
			SmsCreateMessage.addContactItemTo(activity, contact);
			activity.recipientSearchView.getEditText().setText(null);
		}
	}
}
