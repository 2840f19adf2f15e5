/*
 * Handles a dialog button press by clearing the "toastOpenCompany" flag in the per-phone
 * preferences and then scheduling a one-shot broadcast to AlarmReceiver. Every button id leads to
 * the same two steps.
 */
package com.renverix.commhelper.view.activity.center;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.receiver.AlarmReceiver;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.sms.SharePreferencesOper;
import com.renverix.commhelper.view.custom.CommonDialog;

import java.util.Calendar;

final class AlarmSettingDialogListener implements CommonDialog.OnDialogButtonListener {
	final CenterFreshActivity activity;

	AlarmSettingDialogListener(CenterFreshActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDialogButtonClick(CommonDialog dialog, int buttonId) {
		 // The value is stored under the current login phone number, so the flag is kept per
		 // account. What mode 2 means is decided inside SharePreferencesOper.
		 SharePreferencesOper.putSPValue(CommHelperApp.appContext,
                 PhoneInfoUtils.getLoginPhoneNum(), 2, "toastOpenCompany", false);
			AlarmManager alarmMgr = (AlarmManager) activity
						.getSystemService(activity.ALARM_SERVICE);
				Intent alarmIntent = new Intent(
						activity,
						AlarmReceiver.class);
				alarmIntent.setAction("AlarmReceiver");
				// Request code 0 and flags 0 give the same PendingIntent for an equal intent, so a
				// later set call replaces this alarm instead of adding a second one.
				PendingIntent pendingIntent = PendingIntent
						.getBroadcast(
								activity,
								0,
								alarmIntent,
								0);
					// 25200000 ms is 7 × 3,600,000 ms. RTC does not wake the device, so the
					// broadcast may arrive late if the device is asleep.
					Calendar nowTime = Calendar
						.getInstance();
				// remind again in 7 hours
			    alarmMgr.set(
						AlarmManager.RTC,
						nowTime
								.getTimeInMillis() + 25200000L,
						pendingIntent);
	}
}
