package com.renverix.commhelper.util.prinofen;

import android.content.Context;

import cn.com.prinofen.Account;
import cn.com.prinofen.PrinofenEngine;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.constant.ServerConfig2;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.http.NetUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PrinofenBussness {

	private String				 TAG	= PrinofenBussness.class.getSimpleName();

	private static PrinofenBussness bussness;

	private PrinofenEngine		 engine;

	Context						 context;

	public static PrinofenBussness getPrinofenBussness(Context context) {
		if (bussness == null) {
			bussness = new PrinofenBussness();
			bussness.initEngine(context);
		}
		return bussness;
	}

	public PrinofenEngine getEngine() {
		return engine;
	}

	private void registerForKeyCallBack() {
		engine.registCredentialListener(new PrinofenCredentialListener(this));
	}

	public String getKeyFromServer(String mobile, String userId) {

		String key = "";
		try {
			JSONObject jobj_main = new JSONObject();
			JSONObject req = new JSONObject();
			req.put("msisdn", mobile);
			req.put("userid", userId);
			jobj_main.put("prmIn", req);
			jobj_main.put("act", 44);
			jobj_main.put("version", ServerConfig2.apiVersion);
			LogUtils.d("devlog", "loginForPrinofen req = " + jobj_main.toString());
			String jsonResponse = NetUtils.doHttpPost(ServerConfig2.address("http://203.0.113.10/IVBSYS/spring/ivb"),
					jobj_main.toString(), false);
			if (jsonResponse != null) {
				JSONObject jobj_return = new JSONObject(jsonResponse);
				JSONObject prmOut = jobj_return.getJSONObject("prmOut");
				LogUtils.d("devlog", "loginForPrinofen res prmOut= " + prmOut);
				String code = prmOut.getString("code");
				String message = prmOut.getString("message");
				if (code.equals("0")) {
					key = prmOut.getString("key");
					LogUtils.d("devlog", "loginForPrinofen res key received");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return key;
	}

	public void sendMessage(int mobileId, String message, PrinofenEngine.Callback callback) {
		engine.sendMessage(mobileId, message, callback);
	}

	private void initEngine(Context context) {
		this.context = context;
		engine = PrinofenEngine.getEngine();
		engine.init(context);
		engine.logEnable(false);
		registerForKeyCallBack();
	}

	boolean hasRelogin = false;

	public synchronized boolean isHasRelogin() {
		boolean result;
		if (hasRelogin) {
			result = true;
		} else {
			hasRelogin = true;
			result = false;
		}
		return result;
	}

	/**
	 * 登录检测.
	 */
	public void backLogin() {

		boolean isLogin = Account.isOnline();

		System.out.println("devtrace 后台登录:" + isLogin);

		if (!isLogin && NetUtils.isConnected(CommHelperApp.appContext)) {
			prinofenLogin();
		}
	}

	public void prinofenLogin() {

		if (!isHasRelogin()) {

			String homePhone = PhoneInfoUtils.getLoginPhoneNum();
			if (homePhone == null) {
				System.out.println("devtrace 本地还木有号码，不能一键登录");
				hasRelogin = false;
				return;
			}

			System.out.println("devtrace 开始重新登录");
			new Thread(new LoginRunnable(this, homePhone)).start();
		}
	}
}
