/*
 * When clicked, opens the activity's date picker bound to the end-date button.
 */
package com.renverix.commhelper.view.activity.sms;

import android.view.View;

/**
 * 选择结束日期点击监听器
 */
final class SmsAutoReplyButtonClickListener implements View.OnClickListener {

	final SmsAutoReplyActivity activity;

	SmsAutoReplyButtonClickListener(SmsAutoReplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String endDate = activity.endDate;
		SmsAutoReplyActivity.showDatePicker(activity, activity.endDateButton);
	}
}
