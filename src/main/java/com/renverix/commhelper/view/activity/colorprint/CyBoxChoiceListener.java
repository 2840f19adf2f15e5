/*
 * Handles the play-time choice dialog of the custom box screen. Item 0 restores default playback
 * by setting timeMode to 0. Item 1 opens a date picker seeded with today that reports to the
 * activity's dateListener. Item 2 starts a time-range pick. Both time pickers are created once and
 * cached on the activity, so their initial hour and minute are the ones from the first time item 2
 * was chosen.
 */
package com.renverix.commhelper.view.activity.colorprint;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.view.custom.CommonDialog;

import java.util.Calendar;

/**
 * 选择播出时间的弹出框监听器
 */
final class CyBoxChoiceListener implements CommonDialog.OnDialogButtonListener {
	final CyBoxCustomActivity activity;

	CyBoxChoiceListener(final CyBoxCustomActivity customActivity) {
		activity = customActivity;
	}

	@Override
	public final void onDialogButtonClick(final CommonDialog dialog, final int which) {
		dialog.dismiss();
		Calendar calendar;
		switch (which) {
			case 0:
				activity.timeMode = 0;
				activity.timeView.setText(R.string.strDefaultPlay);
				break;
			case 1:
				calendar = Calendar.getInstance();
				new DatePickerDialog(activity, activity.dateListener, calendar.get(Calendar.YEAR),
						calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
				break;
			case 2:
				calendar = Calendar.getInstance();
				if (null == activity.endTimeDialog) {
					activity.endTimeDialog = new TimePickerDialog(activity, activity.endTimeListener, calendar
							.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
					activity.endTimeDialog.setTitle(CommonUtil.getTextResIdToStr(R.string.strEndTime));
				}
				if (null == activity.startTimeDialog) {
					activity.startTimeDialog = new TimePickerDialog(activity, activity.startTimeListener, calendar
							.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
					activity.startTimeDialog.setTitle(CommonUtil.getTextResIdToStr(R.string.strStartTime));
				}
				// Only the start picker is shown here; the cached end picker is prepared but not
				// shown by this method.
				activity.startTimeDialog.show();
				break;
			default:
				break;
		}
	}
}
