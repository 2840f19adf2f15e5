/*
 * Result handler for the mailbox SMS-alert status query. It records in preferences, under the key
 * "isOpenSmsAlert", whether the alert is enabled; errors leave the stored flag unchanged.
 */
package com.renverix.commhelper.business;

import com.renverix.commhelper.bean.mailbox.ResMailIsOpenSmsAlert;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;

final class MailSmsAlertCallback implements BusinessHttp.ResultCallback {

	@Override
	public void onError(BusinessRequest request, Object obj) {
	}

	@Override
	public void onPreExecute(BusinessRequest request) {
	}

	@Override
	public void onSuccess(BusinessRequest request, Object obj) {
		ResMailIsOpenSmsAlert rc = (ResMailIsOpenSmsAlert) obj;

		// Any notifyStatus other than "0", including null, is stored as true. Only the exact
		// string "0" stores false.
		if (!"0".equals(rc.prmOut.notifyStatus)) {
			// 已开通
			PreferenceHelper.getInstance();
			PreferenceHelper.putBoolean("isOpenSmsAlert", true);

		} else {
			// 未开通
			PreferenceHelper.getInstance();
			PreferenceHelper.putBoolean("isOpenSmsAlert", false);
		}
	}

}
