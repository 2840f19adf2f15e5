/*
 * Shows the verify-code view on the activity of the RingbackOpenThread that posted it.
 */
package com.cmsc.cmmusic.common;

/**
 * 显示验证码界面
 */
final class RingbackVerifyRunnable implements Runnable {
	RingbackVerifyRunnable(RingbackOpenThread thread) {
		this.thread = thread;
	}

	public final void run() {
		this.thread.activity.showVerifyCodeView();
	}

	final RingbackOpenThread thread;
}
