/*
 * Writes a picked time onto the button given at construction, then saves the activity's time range
 * when checkTimeRange accepts it.
 */
package com.renverix.commhelper.view.activity.sms;

import android.app.TimePickerDialog;
import android.widget.Button;
import android.widget.TimePicker;

/**
 * 时间设置事件监听器
 */
final class SmsAutoReplyTimeSetListener implements TimePickerDialog.OnTimeSetListener {

	final SmsAutoReplyActivity activity;

	private final Button button;

	SmsAutoReplyTimeSetListener(SmsAutoReplyActivity activity, Button button) {
		this.activity = activity;
		this.button = button;
	}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		// Hour and minute are concatenated as plain ints; hour 14 and minute 30 give "14:30".
		button.setText(hourOfDay + ":" + minute);
		if (SmsAutoReplyActivity.checkTimeRange(activity))
			SmsAutoReplyActivity.saveTimeRange(activity);
	}
}
