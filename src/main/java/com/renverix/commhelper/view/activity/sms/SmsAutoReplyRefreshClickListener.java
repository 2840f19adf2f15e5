/*
 * When clicked, opens the activity's time picker for the end-time button, passing along the
 * activity's endTime value.
 */
package com.renverix.commhelper.view.activity.sms;

import android.view.View;

/**
 * 选择结束时间点击监听器
 */
final class SmsAutoReplyRefreshClickListener implements View.OnClickListener {

	final SmsAutoReplyActivity activity;

	SmsAutoReplyRefreshClickListener(SmsAutoReplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SmsAutoReplyActivity.showTimePicker(activity, activity.endTimeButton, activity.endTime);
	}
}
