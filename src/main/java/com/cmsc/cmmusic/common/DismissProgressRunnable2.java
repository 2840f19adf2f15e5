/*
 * Closes the activity's progress dialog if one is showing.
 */
package com.cmsc.cmmusic.common;

/**
 * 消失进度条任务
 */
final class DismissProgressRunnable2 implements Runnable {
	DismissProgressRunnable2(CMMusicActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		if (this.activity.progressDialog != null) {
			this.activity.progressDialog.dismiss();
			// Clearing the field lets a later ProgressDialogRunnable build and show a new dialog,
			// because it only creates one when this field is null.
			this.activity.progressDialog = null;
		}
	}

	final CMMusicActivity activity;
}
