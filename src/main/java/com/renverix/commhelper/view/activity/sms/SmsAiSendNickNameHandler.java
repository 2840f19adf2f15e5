/*
 * Message handler tied to SmsAiSendNickNameActivity whose handleMessage takes no action for any
 * message code.
 */
package com.renverix.commhelper.view.activity.sms;

import android.os.Handler;
import android.os.Message;

/**
 * 消息句柄
 */
final class SmsAiSendNickNameHandler extends Handler {

	final SmsAiSendNickNameActivity activity;

	SmsAiSendNickNameHandler(SmsAiSendNickNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		}
	}
}
