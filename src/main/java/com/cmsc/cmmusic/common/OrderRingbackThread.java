/*
 * Carries out a ringback order for OrderRingbackView on a worker thread, branching on the view's
 * state. By net it posts the music id and either closes the activity with the result or, for code
 * 301001, toasts its message and, for users not at level "3", swaps the screen to the member view
 * on the view's uiHandler. By sms it sends a DZCL message and closes; the progress bar is hidden
 * in every case.
 */
package com.cmsc.cmmusic.common;

import android.os.Looper;
import android.util.Log;

import com.cmsc.cmmusic.common.model.Result;
import com.cmsc.cmmusic.common.model.UserInfo;

import java.io.InputStream;

final class OrderRingbackThread extends Thread {
	final OrderRingbackView owner;

	OrderRingbackThread(OrderRingbackView owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// Prepares a Looper for this new thread so calls made here that need one on the current
		// thread do not fail.
		Looper.prepare();
		try {
			switch (owner.state) {
			case net:
				Log.d("RingbackOrderView", "Get download url by net");
				String url = "http://203.0.113.10:90/wapServer/1.0/crbt/order";
				String input = "<musicId>" + owner.musicId + "</musicId>";
				String param = CmmusicApi.wrapRequestXml(input);
				InputStream inputStream = HttpRequestHelper.postString(
						owner.activity, url, param);
				Result orderResult = CmmusicApi
						.parseOwnRingOrder(inputStream);
				Log.d("buyRingback", orderResult.toString());
				if ("301001".equals(orderResult.getResCode())) {
					owner.activity.showToast(orderResult.getResMsg());
					UserInfo userInfo = owner.request.getUserInfo();
					String level = userInfo == null ? null : userInfo
							.getMemLevel();
					if (!"3".equals(level)) {
						owner.uiHandler.post(new ShowOrderResultRunnable(this));
					}
				} else {
					owner.activity.closeActivity(orderResult);
				}
				break;
			case sms:
				Log.d("RingbackOrderView", "Get download url by sms");
				String from = owner.arguments.getString("Channel");
				SmsSender.sendSms(owner.activity, "DZCL", from, owner.musicId,
						null);
				owner.activity.showToast("短信已发出！");
				owner.activity.closeActivity(null);
				break;
			case verifyCode:
				Log.d("RingbackOrderView", "Get download url by sign code");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			owner.activity.hideProgressBar();
		}
	}
}
