/*
 * Sends two mailbox SMS-alert requests for the logged-in phone number. The first is a silent
 * status query whose answer goes to preferences through MailSmsAlertCallback. The second is an
 * enable request whose answer goes to the callback supplied by the caller. Both use BusinessHttp
 * with a BusinessRequest that carries the request bean and the expected result class.
 */
package com.renverix.commhelper.business;

import android.content.Context;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.mailbox.ReqMailMsisdn;
import com.renverix.commhelper.bean.mailbox.ReqMailOpenSmsAlert;
import com.renverix.commhelper.bean.mailbox.ResMailIsOpenSmsAlert;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;

public class MailSmsAlertManager {
	private static final String TAG = MailSmsAlertManager.class.getSimpleName();
	private BusinessRequest request;

	/** 业务请求 */
	private BusinessHttp http;

	private BusinessHttp.ResultCallback callback;

	/**
	 * Must be called before the first openSmsAlert, because the callback is handed to the HTTP
	 * helper only when the request is first built.
	 */
	public void setCallback(BusinessHttp.ResultCallback callback) {
		this.callback = callback;
	}

	public MailSmsAlertManager(Context ctx) {
		http = new BusinessHttp(ctx);
	}

	/**
	 * Builds a new request and HTTP helper on each call, with no progress dialog or toast, so the
	 * query runs without visible feedback.
	 */
	public static void queryOpenStatus(Context context) {
		LogUtils.d(TAG, "是否开通139邮箱短信提醒接口（act =41）=============================");
		BusinessRequest request = new BusinessRequest();
		request.isShowProDialog = false;
		request.isShowToast = false;

		ReqMailMsisdn req = new ReqMailMsisdn();
		req.act = 41;
		req.prmIn.msisdn = PhoneInfoUtils.getLoginPhoneNum();
		request.paramsObject = req;
		request.classResult = ResMailIsOpenSmsAlert.class;

		BusinessHttp http = new BusinessHttp(context);
		http.setResultCallback(new MailSmsAlertCallback());
		http.startRequest(request);
	}

	/**
	 * 开通139邮箱短信提醒
	 */
	public void openSmsAlert() {
		// The request is built once and reused by every later call, including the phone number
		// read here.
		if (null == request) {
			request = new BusinessRequest();
			request.proDialogMsgId = R.string.msg_opening_mailSmsAlert;

			ReqMailOpenSmsAlert req = new ReqMailOpenSmsAlert();
			req.prmIn.msisdn = PhoneInfoUtils.getLoginPhoneNum();
			request.paramsObject = req;
			request.classResult = ResMailIsOpenSmsAlert.class;
			http.setResultCallback(callback);
		}
		http.startRequest(request);
	}
}
