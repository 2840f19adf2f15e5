/*
 * Sends one SMS for each message of type 101 through SmsUtil, reading code, address and body from
 * the message bundle; other message types are ignored.
 */
package com.renverix.commhelper.components;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.renverix.commhelper.util.sms.SmsUtil;

import java.util.HashSet;
import java.util.Set;

final class SmsSendHandler extends Handler {

	final SendMulSmsService service;

	SmsSendHandler(SendMulSmsService service) {
		super();
		this.service = service;
	}

	@Override
	public final void handleMessage(Message msg) {
		// 发送短信
		switch (msg.what) {
		case 101:
			try {
				Bundle data = msg.getData();
				if (null != data) {
					Set<String> addressSet = new HashSet<String>();
					// The single address goes into a set for sendJustSms; any exception is printed
					// and the message is dropped.
					addressSet.add(data.getString("address"));
					SmsUtil.sendJustSms(data.getString("code"), addressSet, data.getString("body"), this.service);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		}
	}

}
