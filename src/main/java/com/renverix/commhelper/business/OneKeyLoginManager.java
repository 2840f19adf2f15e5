/*
 * Starts one-key login, which asks the server for the phone number that matches the SIM's IMSI,
 * and also fetches nicknames. login hands the response to OneKeyLoginCallback, which records the
 * login state and informs the listener. autoLogin calls login only when the saved state is neither
 * 10 nor 11. The static loginInProgress flag is shared with that callback.
 */
package com.renverix.commhelper.business;

import android.content.Context;
import android.text.TextUtils;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.nickname.NickNameResp_Bean;
import com.renverix.commhelper.bean.nickname.ReqNickName_Bean;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.center.CenterActivity;
import com.renverix.commhelper.view.custom.ToastUtil2;

/**
 * 一键登录 数据层 通过IMSI码获取手机号码
 * 
 */
public class OneKeyLoginManager {

	protected static final String		TAG						= OneKeyLoginManager.class.getSimpleName();
	private BusinessRequest				request;

	private BusinessHttp				http;

	private BusinessHttp.ResultCallback	callback;

	/** 标记是否已经执行了请求且没有返回结果 */
	static boolean						loginInProgress			= false;

	public OneKeyLoginManager(Context ctx) {
		// The context must implement BusinessHttp.ResultCallback, or this cast throws
		// ClassCastException. Nickname responses are delivered to it.
		callback = (BusinessHttp.ResultCallback) ctx;
		http = new BusinessHttp(ctx);
	}

	/**
	 * 获取网友昵称
	 * 
	 * @param operateType
	 * @param fromtelphone
	 * @param nickname
	 */
	public void requestNickname(String operateType, String fromtelphone, String nickname) {
		// The request and its parameter bean are created once. Each call overwrites the bean's
		// three fields and resends the same request object.
		if (null == request) {
			request = new BusinessRequest();
			request.jiaMi = true;// 是否加密;true 加密,false,不加密
			request.paramsObject = new ReqNickName_Bean();
			request.classResult = NickNameResp_Bean.class;
			http.setResultCallback(callback);
		}

		ReqNickName_Bean bean = (ReqNickName_Bean) request.paramsObject;
		bean.prmIn.fromtelphone = fromtelphone;
		bean.prmIn.operateType = operateType;
		bean.prmIn.nickname = nickname;
		http.startRequest(request);
	}

	/**
	 * 一键登录
	 * 
	 * @param context
	 */
	public static void login(final Context context, final int type, final CenterActivity.LoginCallback listener) {
		// Set before the IMSI check, so it is true even when no request is sent.
		loginInProgress = true;
		// Without an IMSI no request is made: state 11 is saved and reported to the listener, and
		// a short toast is shown.
		if (TextUtils.isEmpty(PhoneInfoUtils.getImsi())) {
			// 没取到imsi
			PhoneInfoUtils.saveLoginSate(11);
			if (listener != null) {
				listener.onResult(11, type, null);
			}
			ToastUtil2.showShort(R.string.toast_FastLogin_Fail);
		} else {
			BusinessHttp.ResultCallback callback = new OneKeyLoginCallback(context, listener, type);
			LogUtils.d(TAG, "一键登录_开始=============");
			// 通过IMSI 取手机号码
			LoginRequester requester = new LoginRequester(context);
			requester.oneKeyLogin(PhoneInfoUtils.getImsi(), callback);
		}
	}

	/**
	 * 一键登陆 自动登录
	 * 
	 * @param context
	 */
	public static void autoLogin(final Context context) {
		PhoneInfoUtils.checkIMSI();
		// States 10 and 11 are left as they are. Any other state, such as the 13 saved after an
		// error, triggers a new login with type 0 and no listener.
		int state = PhoneInfoUtils.getLoginSate();
		if (state == 10 || state == 11) {
			return;
		}
		login(context, 0, null);
	}
}
