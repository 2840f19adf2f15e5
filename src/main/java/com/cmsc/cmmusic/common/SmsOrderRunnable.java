/*
 * Opens the SMS order screen for the bundle's first service id, after recording the request type
 * in the same bundle.
 */
package com.cmsc.cmmusic.common;

import android.os.Bundle;

/**
 * 短信订购包月产品
 */
final class SmsOrderRunnable implements Runnable {
	SmsOrderRunnable(OrderPolicyThread thread, Bundle params, int curType) {
		this.thread = thread;
		this.params = params;
		this.reqType = curType;
	}

	public final void run() {
		
		String[] serviceIds = this.params.getStringArray("serviceIds");

		this.params.putInt("curReqType", this.reqType);
		// The bundle must hold a non-empty serviceIds array; only element 0 is used and any others
		// are ignored.
		this.params.putString("serviceId", serviceIds[0]); // 取第一个业务ID
        SmsOrderView orderView = new SmsOrderView(this.thread.activity, this.params);
		this.thread.activity.setContentView(orderView);
	}

	final OrderPolicyThread thread;
	private final Bundle params;
	private final int reqType;
}
