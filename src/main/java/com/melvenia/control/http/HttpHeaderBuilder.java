/*
 * Builds the HTTP header map sent with the app's server requests. buildHeaders fills the map with
 * the date, the caller number, authorization, client credentials, host, and device and network
 * fields, and takes each derived value from the static helpers below. The host comes from
 * ServerConfig2 by server index. The Authorization value is a scheme word chosen by authType
 * followed by the token. Device identifiers go through Signature before they are sent. The helpers
 * call Setting with the context before they read from Setting or NetworkInfoDP.
 */
package com.melvenia.control.http;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.melvenia.control.network.NetworkInfoDP;
import com.melvenia.control.network.NetworkTypeEnum;
import com.melvenia.control.util.BitmapUtils;
import com.melvenia.control.util.UTCCode;
import com.melvenia.control.util.client.AppConfigDP;
import com.melvenia.control.util.client.Setting;
import com.melvenia.control.util.encry.Signature;
import com.melvenia.control.util.mobile.UUIDUtils;

import java.util.HashMap;

public class HttpHeaderBuilder {

	/**
	 * Created lazily on first call. buildHeaders keeps no instance state, so this instance only
	 * serves as an access point.
	 */
	private static HttpHeaderBuilder instance = null;

	public static HttpHeaderBuilder getInstance() {

		if (instance == null)
			instance = new HttpHeaderBuilder();
		return instance;
	}

	public HashMap<String, String> buildHeaders(String phonenum, String token,
			String host, String contentType, String ifNoneMatch, String date,
			String authType, int httpServerAddress, Context mcontext,
			String clientid, String clientKey) {
		// x-jsif-date and Date each call getUTC separately.
		HashMap<String, String> headers = new HashMap<String, String>();
		// 写入日期
		headers.put("x-jsif-date", UTCCode.getUTC());
		// X-JSIF-UP-CALLING-LINE-ID
		headers.put("x-jsif-up-calling-line-id", phonenum);
		// Date
		headers.put("Date", UTCCode.getUTC());

		// Authorization, clientId and clientKey are added only when they are non-null and
		// non-empty. The other headers are always put, even when their argument is null.
		if (token != null && (!token.equals(""))) {
			headers.put("Authorization", (buildAuthorization(authType, token)));
		}

		if (clientid != null && (!clientid.equals(""))) {
			headers.put("clientId", clientid);
		}

		if (clientKey != null && (!clientKey.equals(""))) {
			headers.put("clientKey", clientKey);
		}

		headers.put("Content-Type", contentType);
		headers.put("If-None-Match", ifNoneMatch);
		// httpServerAddress picks the host through ServerConfig2.getHost. An unknown index falls
		// back to the fallback server.
		headers.put("Host", ServerConfig2.getHost(httpServerAddress));
		headers.put("Accept", "application/xml");
		headers.put("User-Agent", getUserAgent());

		headers.put("x-jsif-api-verison", AppConfigDP.api);
		headers.put("x-umid", getUmid(mcontext));
		headers.put("x-corp", getAppType(mcontext));
		headers.put("x-channel", Channel);
		headers.put("x-net-type", getNetworkType(mcontext));
		headers.put("x-usid", getIMSI(mcontext));

		return headers;
	}

	
	/**
	 * Modes "1" to "7" prefix the token with a scheme word and a space. For example, mode "2" with
	 * token "abc" gives "SMS abc". A null or any other mode returns the bare token.
	 */
	public static String buildAuthorization(String mode, String token) {
		if (mode != null && mode.equals("1")) {
			return "JSIF3 " + token;
		} else if (mode != null && mode.equals("2")) {
			return "SMS " + token;
		} else if (mode != null && mode.equals("3")) {
			return "ZQPX " + token;
		} else if (mode != null && mode.equals("4")) {
			return "CMWAP " + token;
		} else if (mode != null && mode.equals("5")) {
			return  "ZSIMSI " + token;
		} else if (mode != null && mode.equals("6")) {
			return "ZSPWD " + token;
		} else if (mode != null && mode.equals("7")) {
			return  "JDSDK " + token;
		} else
			return token;
	}
	
	/**
	 * Apptype values 1 to 5 map to fixed corp strings. Any other stored value also gives
	 * "gaoyang".
	 */
	public static String getAppType(Context mContext) {
		Setting.initSetting(mContext);
		int apptype = Setting.loadAppType();
		if(apptype == 1){
			return "gaoyang";
		}
		if(apptype == 2){
			return "zqpx";
		}
		if(apptype == 3){
			return "htxl";
		}
		if(apptype == 4){
			return "htxlzs";
		}
		if(apptype == 5){
			return "hdm";
		}
		return "gaoyang";
	}
	
	public static String getIMSI(Context mcontext){
		String IMSI = BitmapUtils.getIMSI(mcontext);
		 // A null or empty IMSI yields "", so x-usid is still sent.
		 if (IMSI != null && !IMSI.equals("")) { return Signature.getIMEISignature(IMSI);} 
		return "";
	}

	/**
	 * 获取网络类型
	 * @param mcontext
	 * @return
	 */
	public static  String getNetworkType(Context mcontext) {
		// setNetWorkType runs before NetworkInfoDP.getNetworkType is read, and the initial NONE is
		// overwritten. The codes are WIFI "3", CMNET "2", CMWAP "1", and "4" for any other type.
		Setting.setNetWorkType(mcontext);
		NetworkTypeEnum type = NetworkTypeEnum.NONE;
		type = NetworkInfoDP.getNetworkType();
		if (type.equals(NetworkTypeEnum.WIFI)) {
			return "3";
		} else if (type.equals(NetworkTypeEnum.CMNET)) {
			return "2";
		} else if (type.equals(NetworkTypeEnum.CMWAP)) {
			return "1";
		} else {
			return "4";
		}
	}
	
	public static String getUserAgent(){
		String userAgent = "";
		try {
			// getProperty returns null when http.agent is unset, so the result can be null despite
			// the "" start.
			userAgent = System.getProperty("http.agent");
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return userAgent;
	}
	
	/**
	 * 获取唯一ID
	 * @param context
	 * @return
	 */
	public static String getUmid(Context context) {
		String IMEI = null;
		try {
			// Prefers the telephony device ID. If reading it throws or it is empty, a 15-character
			// id from UUIDUtils is used instead. The chosen id is signed, and "" results only if
			// both ids are empty or an exception escapes.
			TelephonyManager imei_phone = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			try {
				IMEI = imei_phone.getDeviceId();
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (IMEI == null || IMEI.equals("")) {
				IMEI = UUIDUtils.getUniqueId(15);
			}
			if (IMEI != null && !IMEI.equals("")) {
				return Signature.getIMEISignature(IMEI);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";

	}
	/**
	 * Sent as the x-channel header.
	 */
	private static final String Channel = "0000";
	
}
