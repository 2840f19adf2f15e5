/*
 * Detects data-usage alert SMS: the sender must be 10086 and the body must end with a fixed
 * carrier signature and contain the data-traffic keyword. One overload takes the sender and text;
 * the other first joins a multi-part message.
 */
package com.renverix.commhelper.util;

import android.telephony.SmsMessage;
import android.text.TextUtils;

public class NetAlertUtils {
	private static final String TAG = NetAlertUtils.class.getSimpleName();

	/**
	 * 判断是否为流量提醒
	 * 
	 * @param phoneNum
	 * @param msg
	 *            短信内容
	 * @return true是流量提醒,false不是流量提醒
	 */
	public static boolean isNetAlert(String phoneNum, String msg) {
		if (msg != null && msg.length() >= 4) {
			LogUtils.d(TAG, "后四====="+msg.substring(msg.length()-4, msg.length()));
		}
		if ("10086".equals(phoneNum) && !TextUtils.isEmpty(msg)
				&& msg.endsWith("中国移动") && msg.contains("流量")) {
			return true;

		}
		return false;
	}
	
	/**
	 * 将多段短信内容拼接后判断是否为流量提醒
	 * @param pdus
	 * @return true是流量提醒,false不是流量提醒
	 */
	public static boolean isNetAlert(SmsMessage[] pdus){
		boolean isNetAlert=false;
		if(pdus==null||pdus.length==0){
			return false;
		}
		// Only the first part's sender is checked. The bodies are joined in array order, so the
		// suffix test sees the tail of the last fragment.
		String originatingAddress = pdus[0].getDisplayOriginatingAddress();
		if ("10086".equals(originatingAddress)) {
			final int len = pdus.length;
			StringBuilder strBuilder = new StringBuilder();
			for (int i = 0; i < len; i++) {
				strBuilder.append(pdus[i].getDisplayMessageBody());
			}
			String strBody = strBuilder.toString();// 获取短信内容
			LogUtils.d("lmh", "strBody=====================" + strBody);
			if (strBody.endsWith("中国移动") && strBody.contains("流量")) {
				isNetAlert=true;

			}
		}
		return isNetAlert;
	}
}
