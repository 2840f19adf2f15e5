/*
 * Handles three registration requests that arrive as intents: asking for an SMS code, registering
 * a mobile number with a password, and checking a number's order status. The constructor lists
 * these actions with the service, and onHandleAction picks a handler by the intent's action. Each
 * handler reads extras, looks up an endpoint through NavConfig for the current login name, builds
 * parameters escaped by encode, and passes an HttpRequest to the service. Each response callback
 * writes the response code, plus any body text, onto the same intent and broadcasts it, so callers
 * get the reply under the action they sent.
 */
package cn.com.prinofen.logic;

import android.content.Intent;

import cn.com.prinofen.Account;
import cn.com.prinofen.config.NavConfig;
import cn.com.prinofen.config.ServerConfig;
import cn.com.prinofen.network.HttpRequest;
import cn.com.prinofen.network.HttpResponse;
import cn.com.prinofen.network.NetworkManager;
import cn.com.prinofen.service.PrinofenSdkService;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class RegisterLogic extends BaseLogic {
	/**
	 * These action and extra strings are the contract with callers: the action picks the handler,
	 * and the same intent comes back enriched with results.
	 */
	public static final String ACTION_ORDER_STATUS = "cn.com.prinofen.logic.AccountLogic.ACTION_ORDER_STATUS";

	public static final String ACTION_REGISTER_GETSMSCODE = "cn.com.prinofen.logic.AccountLogic.ACTION_GETSMSCODE";

	public static final String ACTION_REGISTER = "cn.com.prinofen.logic.AccountLogic.ACTION_REGISTER";

	public static final String EXTRA_MOBILE_NUMBER = "cn.com.prinofen.logic.AccountLogic.EXTRA_MOBILE_NUMBER";

	public static final String EXTRA_PICCODE = "cn.com.prinofen.logic.AccountLogic.EXTRA_PICCODE";

	public static final String EXTRA_PICSESSIONID = "cn.com.prinofen.logic.AccountLogic.EXTRA_PICSESSIONID";

	public static final String EXTRA_SMSCODE = "cn.com.prinofen.logic.AccountLogic.EXTRA_SMSCODE";

	public static final String EXTRA_INPUTPASSWORD = "cn.com.prinofen.logic.AccountLogic.EXTRA_INPUTPASSWORD";

	/**
	 * Holds the response body decoded as text whenever a body exists, whatever the status code, so
	 * it may carry a success body too.
	 */
	public static final String EXTRA_ERROR_MESSAGE = "cn.com.prinofen.logic.AccountLogic.EXTRA_ERROR_MESSAGE";

	/**
	 * Kept for endpoint lookup, sending HTTP requests and broadcasting replies.
	 */
	final PrinofenSdkService mService;

	public RegisterLogic(PrinofenSdkService service) {
		super(service);
		mService = service;
		List<String> actions = new ArrayList<String>();

		// 注册服务
		actions.add(ACTION_REGISTER);

		// 订购状态
		actions.add(ACTION_ORDER_STATUS);

		// 验证短信
		actions.add(ACTION_REGISTER_GETSMSCODE);

		// onHandleAction branches on exactly these three actions.
		mService.registerAction(this, actions);
	}

	@Override
	public void onHandleAction(Intent intent) {
		// An action matching none of the branches sends no request and broadcasts nothing.
		String action = intent.getAction();

		if (ACTION_REGISTER_GETSMSCODE.equals(action)) {
			String mobileNo = intent.getStringExtra(EXTRA_MOBILE_NUMBER);

			doGetSMSCode(intent,
					intent.getStringExtra(EXTRA_PICCODE),
					mobileNo,
					intent.getStringExtra(EXTRA_PICSESSIONID));

		} else if (ACTION_REGISTER.equals(action)) {
			doRegister(intent,
					intent.getStringExtra(EXTRA_SMSCODE),
					intent.getStringExtra(EXTRA_INPUTPASSWORD),
					intent.getStringExtra(EXTRA_MOBILE_NUMBER));
		} else if (ACTION_ORDER_STATUS.equals(action)) {
			doGetOrderStatus(intent, intent.getStringExtra(EXTRA_MOBILE_NUMBER));
		}
	}

	private void doGetSMSCode(final Intent intent, String piccode, String mobileNumber, String sessionId) {
		StringBuffer buffer = new StringBuffer();

		// The address is looked up under the current login name, with null as the default when the
		// key is absent.
		String url = NavConfig.getValue(mService, Account.getLoginName(), "get-sms-code-2-url", null);

		// Each value is escaped so one holding "&" or "=" cannot split into extra fields; a
		// session id "a&b" is sent as "a%26b".
		buffer.append("PicCertSessionId=").append(encode(sessionId)).append("&PicCertCode=").append(encode(piccode)).append("&MobileNo=").append(encode(mobileNumber));

		HttpRequest request = new HttpRequest(url, HttpRequest.POST, new NetworkManager.OnHttpResponse() {
			public void onHttpResponse(HttpResponse response) {
				// The status code goes on first, so every broadcast carries it even when the body
				// is null.
				intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE", response.getResponseCode());

				if (response.getBytes() != null) {
					intent.putExtra(EXTRA_ERROR_MESSAGE, new String(response.getBytes()));
				}

				mService.sendBroadcast(intent);
			}
		});

		request.setBody(buffer.toString().getBytes());
		request.addHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
		request.addHeader("Accept-Language", "zh-cn");
		mService.sendHttpRequest(request);
	}

	private void doGetOrderStatus(final Intent intent, String mobileNumber) {
		String url = NavConfig.getValue(mService, Account.getLoginName(), "get-svc-order-status", null);

		// Order status uses GET, with parameters in the query string after "?" and the service
		// code fixed.
		StringBuffer buffer = new StringBuffer().append(url).append("?SvcCode=Imps&MobileNo=").append(encode(mobileNumber));

		HttpRequest request = new HttpRequest(buffer.toString(), HttpRequest.GET, new NetworkManager.OnHttpResponse() {
			public void onHttpResponse(HttpResponse response) {
				intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE", response.getResponseCode());

				if (response.getBytes() != null) {
					intent.putExtra(EXTRA_ERROR_MESSAGE, new String(response.getBytes()));
				}

				mService.sendBroadcast(intent);
			}
		});

		request.addHeader("Content-Type", "text/plain");
		mService.sendHttpRequest(request);
	}

	private void doRegister(final Intent intent, String smscode, String password, String mobileNumber) {
		StringBuffer buffer = new StringBuffer();

		// This is the default registration address, kept unless the APN check below replaces it.
		String url = NavConfig.getValue(mService, Account.getLoginName(), "net-sub-service", null);

		// APN type 3 uses the "sub-service" address instead of the net one
		if (ServerConfig.getApnType(mService) == 3) {
			url = NavConfig.getValue(mService, Account.getLoginName(), "sub-service", null);
		}

		// Only the three user-supplied values pass through encode; the trailing fixed fields are
		// sent as written.
		buffer.append("MobileNo=").append(encode(mobileNumber)).append("&Password=").append(encode(password)).append("&ValidateCode=")
				.append(encode(smscode)).append("&RequestSource=Client.Mobile.RichClient.Android.&SendSuccessNotifySms=1&Sub139=false&ExternalOrderFlag=0");

		HttpRequest request = new HttpRequest(url, HttpRequest.POST, new NetworkManager.OnHttpResponse() {
			public void onHttpResponse(HttpResponse response) {
				intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE", response.getResponseCode());

				if (response.getBytes() != null) {
					String errorMsg = new String(response.getBytes());
					intent.putExtra(EXTRA_ERROR_MESSAGE, errorMsg);
				}

				// The password extra is removed before broadcasting, so receivers of the reply
				// never see it.
				intent.removeExtra(EXTRA_INPUTPASSWORD);

				mService.sendBroadcast(intent);
			}
		});

		request.setBody(buffer.toString().getBytes());
		request.addHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
		request.addHeader("Accept-Language", "zh-cn");
		mService.sendHttpRequest(request);
	}

	/**
	 * A null value becomes an empty string, giving "MobileNo=" rather than the text "null", and
	 * URLEncoder turns a space into "+". UTF-8 is a charset every Java platform must support, so
	 * the catch that returns the raw value is not reached in practice.
	 */
	private static String encode(String value) {
		if (value == null) {
			return "";
		}
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}
}
