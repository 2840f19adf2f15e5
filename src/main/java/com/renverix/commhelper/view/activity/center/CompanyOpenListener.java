/*
 * Handles the confirm button of the company-service dialog. It makes the given group the active
 * one through MyCenterActivity.selectCompany and hides the company selector and the company name
 * label. It then stores false under the key toastOpenCompany in the preferences kept for the
 * logged-in number. Finally it schedules a one-shot broadcast to AlarmReceiver seven hours later.
 */
package com.renverix.commhelper.view.activity.center;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.TelephoneGroupData;
import com.renverix.commhelper.receiver.AlarmReceiver;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.sms.SharePreferencesOper;
import com.renverix.commhelper.view.custom.CommonDialog;

import java.util.Calendar;

/**
 * 打开单位服务生效
 */
final class CompanyOpenListener implements CommonDialog.OnDialogButtonListener {

	CompanyOpenListener(MyCenterActivity ctx, TelephoneGroupData data) {
		this.activity = ctx;
		this.data = data;
	}

	@Override
	public final void onDialogButtonClick(CommonDialog dialog, int which) {
		MyCenterActivity.selectCompany(activity, data);
		activity.companySelectLayout.setVisibility(View.GONE);
		
		activity.ecNameText.setVisibility(View.GONE);
		SharePreferencesOper.putSPValue(CommHelperApp.appContext, PhoneInfoUtils.getLoginPhoneNum(), 
				2, "toastOpenCompany", false);
		
		
		AlarmManager am = (AlarmManager)activity.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(activity, AlarmReceiver.class);
        alarmIntent.setAction("AlarmReceiver");
        // The action, component and request code 0 are the same on every call, so each call
        // resolves to the same PendingIntent. Setting the alarm again therefore replaces any
        // pending one instead of adding a second.
        PendingIntent sender = PendingIntent.getBroadcast(activity, 0, alarmIntent, 0);
        
        // 7小时后触发提醒
        Calendar calendar = Calendar.getInstance();
        // The delay is 7 × 3,600,000 ms = 25,200,000 ms, added to the current wall-clock time. RTC
        // does not wake a sleeping device, so the broadcast may arrive later than that.
        am.set(AlarmManager.RTC, calendar.getTimeInMillis() + 7 * 60 * 60 * 1000L, sender);
	}

	private final MyCenterActivity activity;
	private final TelephoneGroupData data;

}
