/*
 * Builds an order SMS from its parts and sends it through the default SmsManager to a fixed short
 * code.
 */
package com.cmsc.cmmusic.common;

import android.content.Context;
import android.telephony.SmsManager;
import android.util.Log;

import com.cmsc.cmmusic.state.AppInfo2;

final class SmsSender {
	// Sends "orderType@appId@channel@id[@extra]" to the order short code
	static void sendSms(Context context, String orderType, String from,
			String body, String orderTypeId) {
		// For example ("DZCL", null, "m1", null) sends DZCL@appId@0000@m1: a missing channel
		// becomes 0000 and a missing extra adds nothing.
		if (from == null || from.length() == 0) {
			from = "0000";
		}
		if (orderTypeId == null || orderTypeId.length() == 0) {
			orderTypeId = "";
		} else {
			orderTypeId = "@" + orderTypeId;
		}
		body = orderType + "@" + AppInfo2.getAppId(context) + "@" + from + "@" + body
				+ orderTypeId;
		Log.d("sendSMS", body);
		SmsManager.getDefault().sendTextMessage("10650000", null, body, null,
				null);
	}
}
