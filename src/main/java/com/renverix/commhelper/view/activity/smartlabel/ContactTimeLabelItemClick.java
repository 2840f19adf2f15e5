/*
 * Turns a tap on a row of the contact-time label list into a launch of MemberListActivity. It
 * reads the tapped SmartLableTypeInfo from the activity's labelAdapter and copies its name and id
 * into a GroupInfo. It then picks the operation mode from the label type and the request code from
 * the activity's labelName.
 */
package com.renverix.commhelper.view.activity.smartlabel;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.renverix.commhelper.bean.contact.SmartLableTypeInfo;
import com.renverix.commhelper.bean.sms.GroupInfo;

/**
 * 联系时间Item点击事件
 * 
 * 
 */
final class ContactTimeLabelItemClick implements AdapterView.OnItemClickListener {
	final ContactTimeLabelListActivity activity;

	ContactTimeLabelItemClick(ContactTimeLabelListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Intent intent = new Intent();
		intent.setClass(this.activity, MemberListActivity.class);
		SmartLableTypeInfo lableInfo = (SmartLableTypeInfo) this.activity.labelAdapter.getItem(position);
		Bundle b = new Bundle();
		GroupInfo groupBean = new GroupInfo();
		b.putInt("type", lableInfo.getLableType());
		groupBean.setTitle(lableInfo.getLableName());
		groupBean.setId(lableInfo.getLableId());
		// Label type 1 gives oprType 2, and every other type, for example 2, gives oprType 1.
		if (lableInfo.getLableType() == 1) {
			b.putInt("oprType", 2);
		} else {
			b.putInt("oprType", 1);
		}
		b.putSerializable("groupBean", groupBean);
		intent.putExtra("bundle", b);
		intent.putExtra("from", this.activity.labelName);
		// Request code 1 is used only when labelName equals fromSMS; a null, empty or any other
		// value gives request code 0.
		if (TextUtils.isEmpty(this.activity.labelName)
				|| !this.activity.labelName.equals("fromSMS")) {
			this.activity.startActivityForResult(intent, 0);
		} else {
			this.activity.startActivityForResult(intent, 1);
		}
	}
}
