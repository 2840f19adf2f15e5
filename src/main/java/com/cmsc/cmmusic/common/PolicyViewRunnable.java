/*
 * Sets the activity's content to the OpenMvMonthView that OrderPolicyThread built, once the
 * thread's handler post runs.
 */
package com.cmsc.cmmusic.common;

/**
 * 显示包月产品
 */
final class PolicyViewRunnable implements Runnable {
	PolicyViewRunnable(OrderPolicyThread thread, OpenMvMonthView policyView) {
		this.thread = thread;
		this.policyView = policyView;
	}

	public final void run() {
		this.thread.activity.setContentView(this.policyView);
	}

	final OrderPolicyThread thread;
	private final OpenMvMonthView policyView;
}
