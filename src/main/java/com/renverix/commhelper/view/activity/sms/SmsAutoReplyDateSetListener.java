/*
 * Takes a date from the picker and writes it onto the button given at construction as yyyy/MM/dd.
 * It then saves the activity's time range whenever checkTimeRange accepts it.
 */
package com.renverix.commhelper.view.activity.sms;

import android.app.DatePickerDialog;
import android.widget.Button;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期变更事件监听器
 */
final class SmsAutoReplyDateSetListener implements DatePickerDialog.OnDateSetListener {

	final SmsAutoReplyActivity activity;

	private final Button button;

	SmsAutoReplyDateSetListener(SmsAutoReplyActivity activity, Button button) {
		this.activity = activity;
		this.button = button;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		// getInstance starts from the current moment, so the time of day stays, but only the date
		// part is formatted.
		Calendar c = Calendar.getInstance();
		// monthOfYear is zero-based, like Calendar's month, so it passes straight through; month
		// 0, day 5 formats as .../01/05.
		c.set(year, monthOfYear, dayOfMonth);
		SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
		String dataText = format.format(new Date(c.getTimeInMillis()));
		button.setText(dataText);
		if (SmsAutoReplyActivity.checkTimeRange(activity))
			SmsAutoReplyActivity.saveTimeRange(activity);
	}
}
