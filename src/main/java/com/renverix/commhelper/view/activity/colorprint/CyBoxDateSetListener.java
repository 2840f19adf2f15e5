/*
 * Accepts a play date from the date picker only when it is today or later. A valid date is stored
 * on the activity as a yyyyMMdd string, switches to fixed-date mode and resets the target to all
 * callers; a past date shows a toast instead.
 */
package com.renverix.commhelper.view.activity.colorprint;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.StatisiticUtil;

import java.util.Calendar;

/**
 * 设置播出日期监听器
 */
final class CyBoxDateSetListener implements DatePickerDialog.OnDateSetListener {
	final CyBoxCustomActivity activity;
	/**
	 * Read once at construction, so "today" is the day this listener was created, not the day the
	 * date is set.
	 */
	final Calendar calendar;

	CyBoxDateSetListener(final CyBoxCustomActivity customActivity) {
		activity = customActivity;
		calendar = Calendar.getInstance();
	}

	@Override
	public final void onDateSet(final DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
		// 播出日期必须大于等于当前时间
		int currYear = calendar.get(Calendar.YEAR);
		int currMonth = calendar.get(Calendar.MONTH);
		int currDay = calendar.get(Calendar.DAY_OF_MONTH);
		boolean isAfter = false;
		// Compares year, then month, then day, so a date equal to today counts as valid.
		if (year > currYear) {
			isAfter = true;
		} else if (year == currYear) {
			if (monthOfYear > currMonth) {
				isAfter = true;
			} else if (monthOfYear == currMonth) {
				if (dayOfMonth >= currDay) {
					isAfter = true;
				}
			}
		}
		if (isAfter) {
			StringBuilder numBuilder = new StringBuilder();
			numBuilder.append(year);
			// The picker's month is zero-based, so it is shifted by one and zero-padded; 2024,
			// month 2, day 5 gives 20240305.
			if (monthOfYear + 1 < 10) {
				numBuilder.append(0);
			}
			numBuilder.append((monthOfYear + 1));
			if (dayOfMonth < 10) {
				numBuilder.append(0);
			}
			numBuilder.append(dayOfMonth);
			activity.playTime = numBuilder.toString();
			// 固定日期
			activity.timeMode = 1;
			activity.timeView.setText(String.format("%d年%d月%d日", year, (monthOfYear + 1), dayOfMonth));
			activity.resetObjectToAll();
			StatisiticUtil.functiontSatistics(activity, "colorprint_set_play_time");
		} else {
			CommonUtil.showToastInfo(R.string.strPastDay, activity);
		}
	}

}
