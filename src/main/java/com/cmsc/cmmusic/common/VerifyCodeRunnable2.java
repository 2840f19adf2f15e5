/*
 * Shows the verify-code view on the activity of the OrderPolicyThread that posted it.
 */
package com.cmsc.cmmusic.common;

/**
 * 显示验证码界面
 */
final class VerifyCodeRunnable2 implements Runnable {
	VerifyCodeRunnable2(OrderPolicyThread thread) {
		this.thread = thread;
	}

	public final void run() {
		this.thread.activity.showVerifyCodeView();
	}

	final OrderPolicyThread thread;
}
