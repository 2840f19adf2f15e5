/*
 * Background job that asks the server to send an SMS validation code to the given phone number and
 * reports the outcome as a toast.
 */
package com.cmsc.cmmusic.common;

import android.util.Log;

import com.cmsc.cmmusic.common.model.Result;

final class SendCodeTask implements Runnable {
	final SendCodeClickListener owner;
	private final String phone;

	SendCodeTask(SendCodeClickListener listener, String phone) {
		this.owner = listener;
		this.phone = phone;
	}

	@Override
	public final void run() {
		try {
			// The request wraps the MSISDN together with validType 1, and
			// CmmusicApi.parseOwnRingOrder parses the response into a generic Result.
			Result result = CmmusicApi
					.parseOwnRingOrder(HttpRequestHelper.postString(owner.loginView.activity,
							"http://203.0.113.1:90/wapServer/1.0/crbt/getValidateCode",
							CmmusicApi.wrapRequestXml(new StringBuilder().append("<MSISDN>")
									.append(phone).append("</MSISDN><validType>1</validType>")
									.toString())));

			Log.d("getValidateCode", result.toString());

			// Any response code other than "000000" gets the same failure toast as an exception.
			if (result == null || !"000000".equals(result.getResCode())) {
				owner.loginView.activity.showToast("获取短信验证码失败，请重试");
				return;
			}

			owner.loginView.activity.showToast("验证码短信已发出，请注意查收");
		} catch (Exception ex) {
			ex.printStackTrace();
			owner.loginView.activity.showToast("获取短信验证码失败，请重试");
		} finally {
			// Hides the progress bar that SendCodeClickListener showed, on every path.
			owner.loginView.activity.hideProgressBar();
		}
	}
}
