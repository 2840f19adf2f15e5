/*
 * Opens a monthly subscription on a background thread, branching on the owner's state. The network
 * path posts request XML carrying the serviceId argument and parses the reply. It then passes the
 * reply to the activity's onResult and calls onSuccess only when a dialog comes back and the code
 * is 000000. The SMS path sends a message and reports a null result. Exceptions also report null,
 * and the finally block always closes the progress indicator.
 */
package com.cmsc.cmmusic.common;

import android.util.Log;

import com.cmsc.cmmusic.common.model.Result;

import java.io.InputStream;

/**
 * 网络与短信开通包月线程
 */
final class OpenMonthThread extends Thread {

	final OpenMonthView owner;

	OpenMonthThread(final OpenMonthView owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			switch (owner.state) {
			case net:
					String request =  CmmusicApi
							.wrapRequestXml(new StringBuilder()
							// 添加serviceId
							.append("<serviceId>")
							.append(owner.arguments.getString("serviceId"))
							.append("</serviceId>").toString());
					final String url = request;
					final InputStream srcStream = HttpRequestHelper.postString(owner.activity, "http://203.0.113.10:90/wapServer/1.0/cp/open", url);
					Result orderResult = CmmusicApi.parseOwnRingOrder(srcStream) ;
					// A null return from onResult ends the network path without calling onSuccess.
					OrderDetailView dialog = (OrderDetailView) owner.activity.onResult(orderResult);
					if (dialog == null) {
						break;
					}
					if (orderResult != null && "000000".equals(orderResult.getResCode())) {
						owner.activity.onSuccess();
					}
				break;

			case sms:
				Log.d("OpenCPMonthView", "open songmonth by sms");
				String memo = owner.arguments.getString("Channel");
				SmsSender.sendSms(owner.activity, "CPBY", memo, owner.arguments.getString("serviceId"), null);
				owner.activity.showToast("开通包月短信已发送");
				owner.activity.onResult(null);
				break;
		}
		} catch (Exception e) {
			e.printStackTrace();
			owner.activity.onResult(null);
		} finally {
			owner.activity.dismissProgress();
		}
	}

}
