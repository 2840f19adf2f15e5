/*
 * Confirm handler for batch delete. It shows the progress indicator first, then runs
 * DeleteRunnable on a new thread so the provider deletes stay off the UI thread.
 */
package com.renverix.commhelper.view.activity.sms;

import com.renverix.commhelper.view.custom.CommonDialog;

final class DeleteConfirmListener implements CommonDialog.OnDialogButtonListener {
	final SmsChatDeleteActivity activity;
	
	DeleteConfirmListener(SmsChatDeleteActivity activity) {
		this.activity = activity;
	}

	public final void onDialogButtonClick(CommonDialog dialog, int which) {
		activity.showDeleteProgress(activity);
		Thread thread = new Thread(new DeleteRunnable(this));
		thread.start();
	}
}
