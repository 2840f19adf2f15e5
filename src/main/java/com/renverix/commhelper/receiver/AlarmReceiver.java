/*
 * Handles an alarm broadcast by storing true for the toastOpenCompany key through
 * SharePreferencesOper, keyed by the logged-in phone number. It writes through the
 * application-wide context rather than the one passed to the receiver.
 */
package com.renverix.commhelper.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.sms.SharePreferencesOper;

public class AlarmReceiver  extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// 闹钟触发时打开 toastOpenCompany 标记
		SharePreferencesOper.putSPValue(CommHelperApp.appContext,PhoneInfoUtils.getLoginPhoneNum(), 2,
				"toastOpenCompany", true);
		Log.e("------------------", "toastOpenCompany");
	}

}
