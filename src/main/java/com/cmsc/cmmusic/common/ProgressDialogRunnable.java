/*
 * Shows a non-cancelable progress dialog with the given message and stores it on the activity, so
 * that DismissProgressRunnable2 can close it later.
 */
package com.cmsc.cmmusic.common;

import android.app.ProgressDialog;

final class ProgressDialogRunnable implements Runnable {
	ProgressDialogRunnable(CMMusicActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	public final void run() {
		// Does nothing if a dialog already exists, so repeated calls keep the first dialog and its
		// message instead of stacking new ones.
		if (this.activity.progressDialog == null) {
			this.activity.progressDialog = new ProgressDialog(this.activity);
			this.activity.progressDialog.setMessage(this.message);
			this.activity.progressDialog.setIndeterminate(false);
			this.activity.progressDialog.setCancelable(false);
			this.activity.progressDialog.show();
		}
	}

	final CMMusicActivity activity;
	private final String message;
}
