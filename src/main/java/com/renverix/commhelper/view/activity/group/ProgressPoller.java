/*
 * Runs on the executor thread every 500 ms, queries the activity's download progress, and posts
 * the result to the progress handler so the button is updated on the main thread.
 */
package com.renverix.commhelper.view.activity.group;

import android.os.Message;

final class ProgressPoller implements Runnable {

	final AppDetailActivity	activity;

	ProgressPoller(AppDetailActivity appDetailActivity) {
		activity = appDetailActivity;
	}

	@Override
	public final void run() {
		int[] progress = activity.queryDownloadProgress(activity.downloadId);
		// obtainMessage reuses a pooled Message bound to this handler.
		Message msg = activity.progressHandler.obtainMessage();
		msg.obj = progress;
		activity.progressHandler.sendMessage(msg);
	}

}
