/*
 * Holds an activity and a view container, and passes both to CMMusicActivity.attachView only when
 * run() is called, for example from a handler post.
 */
package com.cmsc.cmmusic.common;

import android.view.ViewGroup;

/**
 * 插入视图任务
 */
final class ViewAttachRunnable implements Runnable {
	ViewAttachRunnable(CMMusicActivity activity, ViewGroup container) {
		this.activity = activity;
		this.container = container;
	}

	public final void run() {
		CMMusicActivity.attachView(this.activity, this.container);
	}

	final CMMusicActivity activity;
	private final ViewGroup container;
}
