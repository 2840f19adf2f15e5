/*
 * Runs on the main thread and turns the {downloaded, total, status} arrays from ProgressPoller
 * into download button text.
 */
package com.renverix.commhelper.view.activity.group;

import android.os.Handler;
import android.os.Message;

final class ProgressHandler extends Handler {

	final AppDetailActivity activity;

	ProgressHandler(AppDetailActivity appDetailActivity) {
		activity = appDetailActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		int[] progress = (int[]) msg.obj;
		// Equal byte counts show the completed text; otherwise, e.g. 512 of 2048 bytes gives 25.0,
		// shown as "25%".
		if (progress[0] == progress[1]) {
			activity.downloadButton.setText("下载完成");
		} else {
			double d = (double) progress[0] / progress[1] * 100;
			activity.downloadButton.setText(activity.percentFormat.format(d) + "%");
		}
	}
}
