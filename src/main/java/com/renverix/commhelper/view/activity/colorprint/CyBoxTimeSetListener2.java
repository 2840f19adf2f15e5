/*
 * Handles the end time of a play period. The time is accepted only if it is strictly after the
 * start hour and minute held by the activity. Both times are then stored as an HHmmHHmm string,
 * timeMode becomes 2 and the target resets to all callers; otherwise a toast is shown.
 */
package com.renverix.commhelper.view.activity.colorprint;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.StatisiticUtil;

final class CyBoxTimeSetListener2 implements TimePickerDialog.OnTimeSetListener {
	final CyBoxCustomActivity activity;

	CyBoxTimeSetListener2(final CyBoxCustomActivity customActivity) {
		activity = customActivity;
	}

	@Override
	public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		// Equal times are rejected: 9:30 to 9:30 fails, while 9:30 to 9:31 passes.
		if (hourOfDay > activity.startHour || (hourOfDay == activity.startHour && minute > activity.startMinute)) {
			StringBuilder numBuilder = new StringBuilder();
			if (activity.startHour < 10) {
				numBuilder.append(0);
			}
			numBuilder.append(activity.startHour);
			if (activity.startMinute < 10) {
				numBuilder.append(0);
			}
			numBuilder.append(activity.startMinute);
			if (hourOfDay < 10) {
				numBuilder.append(0);
			}
			numBuilder.append(hourOfDay);
			if (minute < 10) {
				numBuilder.append(0);
			}
			numBuilder.append(minute);
			// Each part is zero-padded to two digits, so 8:05 to 17:30 becomes 08051730.
			activity.playTime = numBuilder.toString();
			// 时段
			activity.timeMode = 2;
			activity.timeView.setText(String.format("%d时%d分--%d时%d分", activity.startHour, activity.startMinute,
					hourOfDay, minute));
			activity.resetObjectToAll();
			StatisiticUtil.functiontSatistics(activity, "colorprint_set_play_time");
		} else {
			CommonUtil.showToastInfo(R.string.strPastTime, activity);
		}
	}
}
