package com.renverix.commhelper.business;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.integralhall.req.OrderReq_PrmIn;
import com.renverix.commhelper.bean.integralhall.vaild.ReqGetVaildCode;
import com.renverix.commhelper.bean.integralhall.vaild.RespGetVaildCode;
import com.renverix.commhelper.bean.login.onekeylogin.ReqOneKeyLogin;
import com.renverix.commhelper.bean.login.onekeylogin.RespOneKeyLogin;
import com.renverix.commhelper.bean.login.pwdlogin.ReqUserPwdLogin;
import com.renverix.commhelper.bean.login.pwdlogin.RespUserPwdLogin;
import com.renverix.commhelper.bean.login.validcode.ReqVaildCodeLogin;
import com.renverix.commhelper.bean.login.validcode.RespVaildCodeLogin;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.custom.CommonDialog;

/**
 * 登录入口请求业务处理类.
 */
public final class LoginRequester {
	/**
	 * Each login request object is built lazily and then reused, so a later call overwrites
	 * paramsObject and reqTypeInt on the object an earlier call handed to BusinessHttp.
	 */
	private Context context;

	// 一键登录
	private BusinessRequest oneKeyRequest;

	// 密码登录请求类
	private BusinessRequest pwdRequest;

	// 验证码模式登录请求类
	private BusinessRequest validCodeLoginRequest;

	// 获取密码的请求类
	private BusinessRequest getValidCodeRequest;

	/**
	 * 登录请求处理类.
	 * 
	 * @param context
	 */
	public LoginRequester(Context context) {
		this.context = context;
	}

	/**
	 * 一键登录
	 * 
	 * @param imsi
	 * @param resultCallback
	 */
	public void oneKeyLogin(String imsi, BusinessHttp.ResultCallback resultCallback) {
		BusinessHttp http = new BusinessHttp(context);
		// 初始化请求参数
		if (oneKeyRequest == null) {
			// Fixed settings are set only on first use; each call replaces only the params and
			// request type.
			oneKeyRequest = new BusinessRequest();
			oneKeyRequest.isShowToast = true;
			oneKeyRequest.jiaMi = true;
			oneKeyRequest.proDialogMsgId = R.string.pro_LoginRequest;
			oneKeyRequest.classResult = RespOneKeyLogin.class;
		}
		// 组织并设置请求参数
		ReqOneKeyLogin req = new ReqOneKeyLogin();
		req.prmIn.imsi = imsi;
		req.prmIn.model = Build.MODEL; // 手机型号
		req.prmIn.imei = PhoneInfoUtils.getImei(); // 设备ID
		req.prmIn.packagename = CommHelperApp.appContext.getPackageName();
		oneKeyRequest.paramsObject = req;
		oneKeyRequest.reqTypeInt = req.act;
		// 发送请求
		http.setResultCallback(resultCallback);
		http.startRequest(oneKeyRequest);
	}

	/**
	 * 密码登录
	 * 
	 * @param userName
	 * @param pwd
	 * @param resultCallback
	 */
	public void pwdLogin(String userName, String pwd, BusinessHttp.ResultCallback resultCallback) {
		BusinessHttp http = new BusinessHttp(context);
		// 初始化请求参数
		if (pwdRequest == null) {
			pwdRequest = new BusinessRequest();
			pwdRequest.isShowToast = true;
			pwdRequest.jiaMi = true;
			pwdRequest.proDialogMsgId = R.string.pro_LoginRequest;
			pwdRequest.classResult = RespUserPwdLogin.class;
		}
		// 组织并设置请求参数
		ReqUserPwdLogin req = new ReqUserPwdLogin();
		req.prmIn.phone = userName;
		req.prmIn.psd = pwd;
		req.prmIn.imsi = PhoneInfoUtils.getImsi();
		req.prmIn.imei = PhoneInfoUtils.getImei();
		req.prmIn.packagename = CommHelperApp.appContext.getPackageName();
		pwdRequest.paramsObject = req;
		pwdRequest.reqTypeInt = req.act;
		// 发送请求
		http.setResultCallback(resultCallback);
		http.startRequest(pwdRequest);
	}

	/**
	 * 发送验证码
	 * 
	 * @param mobile
	 * @param resultCallback
	 */
	public void sendValidCode(String mobile, BusinessHttp.ResultCallback resultCallback) {
		doValidCodeRequest(mobile, "", 1, resultCallback);
	}

	/**
	 * 验证码模式登录
	 * 
	 * @param mobile
	 * @param validCode
	 * @param resultCallback
	 */
	public void validCodeLogin(String mobile, String validCode,
			BusinessHttp.ResultCallback resultCallback) {
		doValidCodeRequest(mobile, validCode, 2, resultCallback);
	}

	/**
	 * Shared by sendValidCode (oprType 1, empty code) and validCodeLogin (oprType 2), which use
	 * one request object.
	 */
	private void doValidCodeRequest(String mobile, String validCode,
			int oprType, BusinessHttp.ResultCallback resultCallback) {
		BusinessHttp http = new BusinessHttp(context);
		// 初始化请求参数
		if (validCodeLoginRequest == null) {
			validCodeLoginRequest = new BusinessRequest();
			validCodeLoginRequest.isShowToast = true;
			validCodeLoginRequest.jiaMi = true;
			validCodeLoginRequest.classResult = RespVaildCodeLogin.class;
		}
		// Set on every call, not at creation, or the dialog text of the previous mode would stay
		// on the shared object.
		if (oprType == 1) {
			validCodeLoginRequest.proDialogMsgId = R.string.strSendPwd;
		} else {
			validCodeLoginRequest.proDialogMsgId = R.string.pro_LoginRequest;
		}
		// 组织并设置请求参数
		ReqVaildCodeLogin req = new ReqVaildCodeLogin();
		req.prmIn.mobile = mobile;
		req.prmIn.validCode = validCode;
		req.prmIn.oprType = oprType;
		req.prmIn.imsi = PhoneInfoUtils.getImsi();
		req.prmIn.imei = PhoneInfoUtils.getImei();
		req.prmIn.packagename = CommHelperApp.appContext.getPackageName();
		validCodeLoginRequest.paramsObject = req;
		validCodeLoginRequest.reqTypeInt = req.act;
		// reqTypeInt is the same for both modes, so oprType is copied here as well as into the
		// params.
		validCodeLoginRequest.reqTypeInt2 = oprType;
		// 发送请求
		http.setResultCallback(resultCallback);
		http.startRequest(validCodeLoginRequest);
	}

	/**
	 * 获取验证码请求和处理
	 * 
	 * @param mobile
	 *            目标号码
	 * @param product
	 *            订购的产品名
	 * @param orderType
	 *            获取验证码标识
	 * @param resultCallback
	 *            回调
	 */
	public BusinessRequest getValidCode(String mobile, String product,
			int orderType, BusinessHttp.ResultCallback resultCallback) {
		// A null or empty number sends nothing and returns null, so callers must null-check the
		// result.
		if (TextUtils.isEmpty(mobile)) {
			return null;
		}
		BusinessHttp http = new BusinessHttp(context);

		// 初始化请求参数
		getValidCodeRequest = new BusinessRequest();
		getValidCodeRequest.isShowToast = false;
		getValidCodeRequest.isShowProDialog = false;
		getValidCodeRequest.jiaMi = true;
		getValidCodeRequest.classResult = RespGetVaildCode.class;
		getValidCodeRequest.proDialogMsgId = R.string.strSendPwd;

		// 组织并设置请求参数
		ReqGetVaildCode req = new ReqGetVaildCode();
		// Sent as text, for example 1 becomes "1"; the int form goes to reqTypeInt2.
		req.prmIn.oprType = orderType + "";
		req.prmIn.imsi = PhoneInfoUtils.getImsi();
		// 授权码根据手机号码进行获取
		req.prmIn.authorizationCode = PhoneInfoUtils.getAuthCodeXml(mobile);
		req.prmIn.phone = mobile;
		req.prmIn.imei = PhoneInfoUtils.getImei();
		req.prmIn.product = product;
		req.prmIn.packagename = CommHelperApp.appContext.getPackageName();
		getValidCodeRequest.paramsObject = req;
		getValidCodeRequest.reqTypeInt = 153;
		getValidCodeRequest.reqTypeInt2 = orderType;
		// 发送请求
		http.setResultCallback(resultCallback);
		http.startRequest(getValidCodeRequest);
		return getValidCodeRequest;
	}

	public void validCodeWithParams(String mobile, String product,
			OrderReq_PrmIn preParams, BusinessHttp.ResultCallback resultCallback) {
		// This path always uses order type 1.
		BusinessRequest req = getValidCode(mobile, product, 1, resultCallback);
		// 号码为空时没有发出请求
		if (req != null) {
			// Set after startRequest, on the object returned for this call.
			req.preParams = preParams;
		}
	}

	/**
	 * 重新登陆提示框.
	 * 
	 * @param activity
	 */
	public void showReloginDialog(final Activity activity) {
		// Any exception while building or showing the dialog is swallowed, and the caller gets no
		// sign of it.
		try {
			CommonDialog dialog = new CommonDialog(activity);
			dialog.setTitleAndMessage(R.string.prinofen_login_title,
					R.string.reloginHint);
			dialog.setLeftListener(new ReloginConfirmListener(this, activity))
					.show();
		} catch (Exception e) {
		}
	}
}
