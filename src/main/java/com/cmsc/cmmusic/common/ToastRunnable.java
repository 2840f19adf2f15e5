/*
 * Shows the stored message as a long-duration toast, with the activity as context, when run, for
 * example after a handler post.
 */
package com.cmsc.cmmusic.common;

import android.widget.Toast;

/**
 * 弹出提示任务
 */
final class ToastRunnable implements Runnable {
	ToastRunnable(CMMusicActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(this.activity, this.message, Toast.LENGTH_LONG).show();
	}

	final CMMusicActivity activity;
	private final String message;
}
