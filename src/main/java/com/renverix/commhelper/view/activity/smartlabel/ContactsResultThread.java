/*
 * Collects the contacts ticked in the MemberListActivity adapter into a list of name and number
 * entries, one per phone of each contact, and passes it on under the "data" extra. If
 * activity.isFromSms() is true, the list becomes the activity's OK result; otherwise
 * SmsCreateMessage is started with it. In both cases the activity then finishes.
 */
package com.renverix.commhelper.view.activity.smartlabel;

import android.app.Activity;
import android.content.Intent;

import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.PhoneInner;
import com.renverix.commhelper.bean.sms.SmsContactInfo;
import com.renverix.commhelper.view.activity.sms.SmsCreateMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 发送短信给联系人
 */
final class ContactsResultThread extends Thread {
	final MemberListActivity activity;

	ContactsResultThread(MemberListActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		Intent intent = new Intent();
		// 获取选中的联系人
		List<SmsContactInfo> list = new ArrayList<SmsContactInfo>();
		Iterator<ContactBean> it = activity.adapter.getSelectedContacts().iterator();
		while (it.hasNext()) {
			ContactBean contact = it.next();

			List<PhoneInner> phones = contact.getPhones();

			// A contact with two phones gives two entries with the same name, and a contact with
			// an empty phone list gives none.
			for (PhoneInner temp : phones) {
				SmsContactInfo bean = new SmsContactInfo();
				bean.setName(contact.getName());
				bean.setNumber(temp.getMultiNumber());
				list.add(bean);
			}

		}
		// 返回数据并结束选择联系人的页面
		intent.putExtra("data", (Serializable) list);
		// When the screen was opened from SMS, the caller gets the list back through its activity
		// result; otherwise a new compose screen receives it.
		if (activity.isFromSms()) {
			activity.setResult(Activity.RESULT_OK, intent);
		} else {
			intent.setClass(activity, SmsCreateMessage.class);
			activity.startActivity(intent);
		}

		activity.finish();
	}
}
