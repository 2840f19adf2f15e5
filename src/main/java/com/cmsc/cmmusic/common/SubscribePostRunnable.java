/*
 * Runs on the UI thread to swap in an OpenMemberView. It builds an OrderPolicy from the owner's
 * MVMonthPolicy, copying the code, message, mobile and user info, using the MV order infos as rbt
 * infos and setting the order type to net.
 */
package com.cmsc.cmmusic.common;

import android.os.Bundle;

import com.cmsc.cmmusic.common.model.OrderPolicy;

final class SubscribePostRunnable implements Runnable {

	final SubscribeThread thread;

	SubscribePostRunnable(SubscribeThread thread) {
		super();
		this.thread = thread;
	}

	public final void run() {
		OpenMemberView memberView = new OpenMemberView(
				thread.listener.owner.activity, new Bundle());
		thread.listener.owner.activity.setContentView(memberView);
		OrderPolicy orderPolicy = new OrderPolicy();
		orderPolicy.setResCode(thread.listener.owner.policy.getResCode());
		orderPolicy.setResMsg(thread.listener.owner.policy.getResMsg());
		orderPolicy.setMobile(thread.listener.owner.policy.getMobile());
		orderPolicy.setRbtInfos(thread.listener.owner.policy.getMVOrderInfos());
		orderPolicy.setUserInfo(thread.listener.owner.policy.getUserInfo());
        orderPolicy.setOrderType(com.cmsc.cmmusic.common.model.OrderPolicy.OrderType.net);

		// The order is handed over only after every field has been set.
		memberView.setOrder(orderPolicy);
	}

}
