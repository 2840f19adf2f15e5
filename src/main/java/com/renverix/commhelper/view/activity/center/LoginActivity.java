/*
 * Login screen, drawn in the common dialog style, that signs in a mobile number with a service
 * password or an SMS code. loginMode selects the form, and the switch button flips between the two
 * layouts. Requests go through LoginRequester with this activity as the listener. Replies return
 * to onSuccess and onError, told apart by request.reqTypeInt and, for 152, by reqTypeInt2. A
 * successful reply runs completeLogin, which stores the login data, returns the phone with
 * RESULT_OK and finishes. Any button not handled by name cancels.
 */
package com.renverix.commhelper.view.activity.center;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.prinofen.Account;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.R;
import com.renverix.commhelper.business.LoginRequester;
import com.renverix.commhelper.business.MailSmsAlertManager;
import com.renverix.commhelper.bean.EnterpriseUserData;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.login.pwdlogin.RespUserPwdLogin;
import com.renverix.commhelper.bean.login.validcode.RespVaildCodeLogin;
import com.renverix.commhelper.bean.theme.ThemeUtils;
import com.renverix.commhelper.components.floatwindow.FloatWindowService;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.NetStateUtil;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.SharedPreferencesUtils;
import com.renverix.commhelper.util.prinofen.PrinofenBussness;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.util.ringtone.RingUtil;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.ToastUtil2;

public class LoginActivity extends BaseActivity {
	protected static final String logTag = LoginActivity.class.getSimpleName();

	private EditText phoneEdit;

	private EditText passwordEdit;

	private EditText smsCodeEdit;

	private Button sendSmsButton;

	private LoginRequester presenter;

	// 默认使用服务密码登录
	private int loginMode = 1;
	/**
	 * loginMode only ever holds one of these two values; the switchLoginButton branch of onClick
	 * flips it.
	 */
	private final int LOGIN_MODE_PWD = 1;
	private final int LOGIN_MODE_SMS = 2;

	private View serverPwdLayout;
	private View smsLayout;
	private TextView switchLoginView;
	/**
	 * Holds one of the STATE_ constants; only the text of sendSmsButton depends on it.
	 */
	private int smsButtonState = 0;
	private final int STATE_IDLE = 0;
	private final int STATE_SENDING = 1;
	private final int STATE_RESEND = 2;
	private final int STATE_SUCCESS = 4;

	/**
	 * The number last read from phoneEdit, overwritten on each login or send-code click.
	 */
	private String phone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Reuses the common dialog layout and adds the inflated logindialog view into its
		// layout_AddView container.
		setContentView(R.layout.dialog_common);

		CommonDialog.configureWindow(this);

		TextView titile = (TextView) findViewById(R.id.tv_DlogTitle);
		titile.setText(R.string.user_login);

		findViewById(R.id.layout_DlogMsg);

		LinearLayout layout = (LinearLayout) findViewById(R.id.layout_AddView);
		layout.setVisibility(View.VISIBLE);
		View view = LayoutInflater.from(this).inflate(R.layout.logindialog, null);
		layout.addView(view);

		LinearLayout buttonLayout = (LinearLayout) findViewById(R.id.layout_BtnRight);
		buttonLayout.setVisibility(View.VISIBLE);

		phoneEdit = (EditText) view.findViewById(R.id.et_telphone);
		phoneEdit.setText(PhoneInfoUtils.getLoginPhoneNum());

		passwordEdit = (EditText) view.findViewById(R.id.et_servepasswd);

		smsCodeEdit = (EditText) view.findViewById(R.id.et_smspasswd);

		// Activity-level lookup searches the whole content view, including the inflated login view
		// added above.
		smsLayout = findViewById(R.id.smspwdLayout);

		sendSmsButton = (Button) findViewById(R.id.bt_sendSmsPwd);
		// This activity is the click listener for every button; onClick dispatches by view id.
		sendSmsButton.setOnClickListener(this);

		serverPwdLayout = findViewById(R.id.serverpwdLayout);

		switchLoginView = (TextView) findViewById(R.id.switchLoginButton);
		switchLoginView.setOnClickListener(this);

		View button;
		button = findViewById(R.id.btn_DlogLeft);
		button.setBackgroundResource(R.drawable.dialog_btn_left);
		button.setOnClickListener(this);
		button = findViewById(R.id.btn_DlogRight);
		// Neither btn_DlogRight nor iBtn_Close has its own case in onClick, so both fall to the
		// default branch and cancel.
		button.setOnClickListener(this);
		button = findViewById(R.id.iBtn_Close);
		button.setOnClickListener(this);

		presenter = new LoginRequester(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Theme is applied in onResume, so it is applied again each time the screen returns to the
		// foreground.
		ThemeUtils.setViewBackground(findViewById(R.id.title_template), "dialog_tiltehead_bg");
		ThemeUtils.setTextColor((TextView) findViewById(R.id.tv_DlogTitle), "dialog_title_text");
	}

	/**
	 * Only the button text changes; an unknown state shows the idle text.
	 */
	private void setSmsButtonState(int state) {
		smsButtonState = state;
		if (sendSmsButton != null) {
			switch (smsButtonState) {
				case STATE_IDLE:
					sendSmsButton.setText("发送验证码");
					break;
				case STATE_SENDING:
					sendSmsButton.setText("正在发送中");
					break;
				case STATE_RESEND:
					sendSmsButton.setText("请重新获取");
					break;
				case STATE_SUCCESS:
					sendSmsButton.setText("发送成功");
					break;
				default:
					sendSmsButton.setText("发送验证码");
					break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_DlogLeft: {
				phone = phoneEdit.getText().toString();
				// Exactly 11 characters are required before any other check runs.
				if (TextUtils.isEmpty(phone) || phone.length() != 11) {
					ToastUtil2.showShort(R.string.strPleaseInputChinaMobleNumber);
					return;
				}
				String lastPhoneNumber = PhoneInfoUtils.getLoginPhoneNum();
				// Runs before the China Mobile check, so a different 11-character number clears
				// stored user, enterprise and session data even if that number is then rejected.
				if (!TextUtils.isEmpty(lastPhoneNumber) && !lastPhoneNumber.equals(phone)) {
					UserData.getInstance().clearUserData();
					PhoneInfoUtils.logout();
					EnterpriseUserData.getInstance().clearEnterpriseUserData();
					UserData.getInstance().clearUserData();
					clearLoginSession();
				}
				if (!PhoneInfoUtils.isChinaMobleNumber(phone)) {
					ToastUtil2.showShort(R.string.strAppOnlyChinaMobile);
					return;
				}
				if (loginMode == LOGIN_MODE_SMS) {
					//短信码登录
					String smsCode = smsCodeEdit.getText().toString();
					// isEnoughLength receives both the phone and the code; any rejection gives the
					// same strPleaseInputNumber toast.
					if (!RingUtil.isEnoughLength(phone, smsCode)) {
						//验证码长度不足
						ToastUtil2.showShort(R.string.strPleaseInputNumber);
						return;
					}
					// The reply comes back asynchronously through onSuccess or onError, keyed by
					// reqTypeInt 152.
					presenter.validCodeLogin(phone, smsCode, this);

				} else if (loginMode == LOGIN_MODE_PWD) {
					//服务密码登录
					if (!NetStateUtil.isNetworkAvailable(this)) {
						// Only the password path checks the network first; the SMS path does not.
						ToastUtil2.showLong(R.string.error_nonet_again);
						return;
					}

					phone = phoneEdit.getText().toString();
					String password = passwordEdit.getText().toString();
					if (!RingUtil.isEnoughLength(phone, password)) {
						//密码长度不足
						ToastUtil2.showShort(R.string.strPleaseInputNumber);
						return;
					}
					// The reply comes back through onSuccess or onError, keyed by reqTypeInt 151.
					presenter.pwdLogin(phone, password, this);
				}
			}
				break;
			case R.id.bt_sendSmsPwd: {
				phone = phoneEdit.getText().toString();
				if (phone == null || phone.length() != 11) {
					ToastUtil2.showShort(R.string.strPleaseInputChinaMobleNumber);
					return;
				}
				if (PhoneInfoUtils.isChinaMobleNumber(phone)) {
					//校验通过后给焦点到验证码输入框
					smsCodeEdit.requestFocus();
					// The button shows the sending text until onSuccess sets the success text or
					// onError sets the resend text.
					setSmsButtonState(STATE_SENDING);
					presenter.sendValidCode(phone, this);
				} else {
					ToastUtil2.showShort(R.string.strAppOnlyChinaMobile);
					return;
				}
			}
				break;
			case R.id.switchLoginButton: {
				// The label shows the other mode, the one a further tap will switch to.
				if (loginMode == LOGIN_MODE_PWD) {
					loginMode = LOGIN_MODE_SMS;
					smsLayout.setVisibility(View.VISIBLE);
					serverPwdLayout.setVisibility(View.GONE);
					switchLoginView.setText(R.string.strServerPwd);
				} else if (loginMode == LOGIN_MODE_SMS) {
					loginMode = LOGIN_MODE_PWD;
					smsLayout.setVisibility(View.GONE);
					serverPwdLayout.setVisibility(View.VISIBLE);
					switchLoginView.setText(R.string.strSmsPwd);
				}
			}
				break;
			default:
				// Covers every other clicked view and returns RESULT_CANCELED with no data.
				setResult(RESULT_CANCELED, null);
				finish();
				break;
		}
	}

	/**
	 * 清除登录回话信息，退出飞信等
	 */
	private boolean clearLoginSession() {
		// Returns true only when CommHelperApp.initialized was set and has now been reset. Prinofen
		// is logged out only if Account reports it online. A failure blanking prinofen_user_id is
		// ignored.
		boolean isInitializeCleared = false;
		PrinofenBussness bussnessClass = null;
		if (Account.isOnline()) {
			LogUtils.d("dev_tag", "prinofen logout");
			bussnessClass = PrinofenBussness.getPrinofenBussness(CommHelperApp.appContext);
			bussnessClass.getEngine().logout();
		}
		if (CommHelperApp.initialized) {
			isInitializeCleared = true;
			CommHelperApp.initialized = false;
		}
		try {
			SharedPreferencesUtils.getInstance(this).submitString("prinofen_user_id", "");
		} catch (Exception e) {
		}
		return isInitializeCleared;
	}

	private static void showLoginFailure(int error) {
		// Login state 13 is saved on every failure path of the 151 reply, and onError saves it as
		// well.
		PhoneInfoUtils.saveLoginSate(13);
		ToastUtil2.showLong(error);
	}

	@Override
	public void onSuccess(BusinessRequest request, Object retObj) {
		LogUtils.i(logTag, "一键登录_响应报文=============");
		// A 151 reply is cast to RespUserPwdLogin. A wrong type, or a null prmOut or data, throws
		// and is turned into the user-error toast by the catch.
		if (request.reqTypeInt == 151) {
			if (retObj != null) {
				try {
					RespUserPwdLogin resppwd = (RespUserPwdLogin) retObj;
					// resp_code "0" completes the login, "1" shows the exception toast, and any
					// other value, empty included, shows the user-error toast.
					if (!TextUtils.isEmpty(resppwd.prmOut.resp_code) && resppwd.prmOut.resp_code.equals("0")) {
						completeLogin(resppwd.prmOut.data.msisdn, resppwd.prmOut.data.home_city, resppwd.prmOut.data.authorizationCode);
					} else if (!TextUtils.isEmpty(resppwd.prmOut.resp_code) && resppwd.prmOut.resp_code.equals("1")) {
						// 程序异常
						showLoginFailure(R.string.toast_login_exception);
					} else {
						// 用户异常
						showLoginFailure(R.string.toast_res_user_exception);
					}
					LogUtils.d(logTag, "密码登录_通过IMSI获取手机号码=失败=============");
				} catch (Exception e) {
					e.printStackTrace();
					// 数据异常
					showLoginFailure(R.string.toast_res_user_exception);
					LogUtils.e(logTag, "密码登录_通过IMSI获取手机号码=异常=============" + e.toString());
				}
			} else {
				showLoginFailure(R.string.toast_res_user_exception);
			}
		} else if (request.reqTypeInt == 152) {
			// reqTypeInt2 == 1 is the send-code reply; only the button text changes and retObj is
			// not read.
			if (request.reqTypeInt2 == 1) {
				//发送验证码
				setSmsButtonState(STATE_SUCCESS);

			} else {

				try {
					RespVaildCodeLogin resp = (RespVaildCodeLogin) retObj;
					// A null resp_code throws into the catch. A "0" code with null data does
					// nothing, and the dialog stays open.
					if (resp.prmOut.resp_code.equals("0")) {
						//校验通过
						if (resp.prmOut.data != null) {
							completeLogin(resp.prmOut.data.msisdn, resp.prmOut.data.home_city, resp.prmOut.data.authorizationCode);
						}
					} else {
						// Any non-"0" code shows the server's resp_desc as it is.
						ToastUtil2.showShort(resp.prmOut.resp_desc);
					}
				} catch (Exception e) {
					e.printStackTrace();
					// 数据异常
					showLoginFailure(R.string.toast_res_user_exception);
				}
			}
		}
	}

	@Override
	public void onError(BusinessRequest request, Object retObj) {
		LogUtils.e(logTag, "密码登录_异常===========错误码==");
		if (request.reqTypeInt == 151) {
			ToastUtil2.showLong(R.string.toast_req_exception);
			PhoneInfoUtils.saveLoginSate(13);
		} else if (request.reqTypeInt == 152) {

			// A send-code failure switches the button to the resend text, and a validation failure
			// shows strSmsPwdError. Any reqTypeInt other than 151 or 152 is ignored.
			if (request.reqTypeInt2 == 1) {
				setSmsButtonState(STATE_RESEND);
			} else {
				ToastUtil2.showShort(R.string.strSmsPwdError);
			}
		}
	}

	/**
	 * 登录成功完成登录流程
	 */
	private void completeLogin(String phone, String home_city, String authorizationCode) {
		// Login state 10 is saved before the float window starts and before the phone, city and
		// auth code are stored.
		PhoneInfoUtils.saveLoginSate(10);

		FloatWindowService.startFloatWindow(this);

		PhoneInfoUtils.saveLoginPhoneNum(phone);
		// home_city must parse as an integer, or Integer.valueOf throws NumberFormatException; on
		// both login paths the catch above turns this into the user-error toast.
		PhoneInfoUtils.setTelCityCodeXml(phone, Integer.valueOf(home_city));//保存主叫号码对应的地市id
		PhoneInfoUtils.setAuthCodeXml(phone, authorizationCode);
		Intent pwdResult = new Intent();
		// The caller receives the logged-in number under the "login" extra.
		pwdResult.putExtra("login", phone);
		setResult(Activity.RESULT_OK, pwdResult);

		// The query is started before finish, using this activity as its Context.
		MailSmsAlertManager.queryOpenStatus((Context) this);
		finish();
	}
}
