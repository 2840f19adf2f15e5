/*
 * Holds an activity and an order view, and passes both to CMMusicActivity.attachView only when
 * run() is called, for example from a handler post.
 */
package com.cmsc.cmmusic.common;

/**
 * 插入视图任务
 */
final class DialogAttachRunnable implements Runnable {
	DialogAttachRunnable(CMMusicActivity activity, BaseOrderView dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public final void run() {
		CMMusicActivity.attachView(this.activity, this.dialog);
	}

	final CMMusicActivity activity;
	private final BaseOrderView dialog;
}
