/*
 * Turns the one-key login response into a saved login state and a listener result. On success,
 * state 10 is reported with the phone number. State 11 is reported when the response lacks a
 * usable number or home city. State 13 is reported, with a toast, on a null response, a parse
 * failure or a transport error. The shared loginInProgress flag is cleared in onError, which acts
 * only while that flag is set.
 */
package com.renverix.commhelper.business;

import android.content.Context;
import android.text.TextUtils;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.login.onekeylogin.RespOneKeyLogin;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.center.CenterActivity;
import com.renverix.commhelper.view.custom.ToastUtil2;

/** TODO 自动登录结果回调 */
final class OneKeyLoginCallback implements BusinessHttp.ResultCallback {
	private final Context						context;
	private final CenterActivity.LoginCallback	listener;
	/**
	 * Echoed unchanged as the second argument of every onResult call.
	 */
	private final int							type;

	OneKeyLoginCallback(Context context, CenterActivity.LoginCallback listener, int type) {
		this.context = context;
		this.listener = listener;
		this.type = type;
	}

	@Override
	public void onError(BusinessRequest request, Object obj) {
		// A second error after the flag is cleared does nothing, so no toast or listener call is
		// repeated.
		if (OneKeyLoginManager.loginInProgress) {
			ToastUtil2.showLong(R.string.toast_req_exception);
			PhoneInfoUtils.saveLoginSate(13);
			if (listener != null) {
				listener.onResult(13, type, null);
			}
			OneKeyLoginManager.loginInProgress = false;
		}
	}

	@Override
	public void onPreExecute(BusinessRequest request) {

	}

	@Override
	public void onSuccess(BusinessRequest request, Object obj) {
		LogUtils.i(OneKeyLoginManager.TAG, "一键登录_响应报文=============");
		// Responses of any other request type are ignored, with no listener call.
		if (request.reqTypeInt == 150) {
			if (obj != null) {
				RespOneKeyLogin rkl = null;
				try {
					rkl = (RespOneKeyLogin) obj;
					// Success needs resp_code "0" and a non-blank msisdn. A null resp_code throws
					// here and lands in the catch, which reports 13.
					if (rkl.prmOut.resp_code.equals("0") && rkl.prmOut.data != null && rkl.prmOut.data.msisdn != null && !"".equals(rkl.prmOut.data.msisdn.trim())) {// 登录成功
						String msisdn = rkl.prmOut.data.msisdn;
						LogUtils.i(OneKeyLoginManager.TAG, "通过IMSI获取手机号码=成功=============" + msisdn);

						if (!TextUtils.isEmpty(msisdn)) {
							MarketActivityHelper.getInstance().onDailyLogin(context);
						}

						String home_city = rkl.prmOut.data.home_city;
						// Integer.valueOf throws on a non-numeric city code such as "0a1". That
						// skips every save below, and the catch reports 13.
						if (home_city != null && !"".equals(home_city.trim())) {
							// xml 保存本地城市区号
							PhoneInfoUtils.setTelCityCodeXml(rkl.prmOut.data.msisdn, Integer.valueOf(home_city));
							// xml 保存authorization
							// Header和用户号码映射关系
							PhoneInfoUtils.setAuthCodeXml(msisdn, rkl.prmOut.data.authorizationCode);

							// 一键登录成功
							PhoneInfoUtils.saveLoginSate(10);
							// 保存最后一次登录的手机号码
							PhoneInfoUtils.saveLoginPhoneNum(msisdn);

							if (listener != null) {
								listener.onResult(10, type, msisdn);
							}
							// Returning here skips the failure handling that follows the if block.
							return;
						} else {
							// 保存最后一次登录的手机号码
							PhoneInfoUtils.saveLoginPhoneNum(msisdn);
						}
					}// 登录失败  
					// Reached when the checks fail or home_city is blank. In the blank case the
					// phone number was already saved, but the result is still 11.
					LogUtils.d(OneKeyLoginManager.TAG, "一键登录_通过IMSI获取手机号码=失败=============");
					// 登录失败
					PhoneInfoUtils.saveLoginSate(11);
					if (listener != null) {
						listener.onResult(11, type, null);
					}
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtil2.showLong(R.string.toast_req_exception);
					// 登录失败
					PhoneInfoUtils.saveLoginSate(13);
					if (listener != null) {
						listener.onResult(13, type, null);
					}
					LogUtils.e(OneKeyLoginManager.TAG, "一键登录_通过IMSI获取手机号码=异常=============" + e.toString());
				}
			} else {
				// 连接服务器异常
				ToastUtil2.showLong(R.string.toast_req_exception);
				// 登录失败
				PhoneInfoUtils.saveLoginSate(13);
				if (listener != null) {
					listener.onResult(13, type, null);
				}
			}
		}
	}
}
