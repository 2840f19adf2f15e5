/*
 * Sets the activity's content to the RingMakerView that RingbackOpenThread built and then posted
 * through the activity handler.
 */
package com.cmsc.cmmusic.common;

/**
 * 显示彩铃回铃音控制视图 
 */
final class SetRingbackContentRunnable implements Runnable {
	SetRingbackContentRunnable(RingbackOpenThread thread, RingMakerView policyView) {
		this.thread = thread;
		this.content = policyView;
	}

	public final void run() {
		this.thread.activity.setContentView(this.content);
	}

	final RingbackOpenThread thread;
	private final RingMakerView content;
}
