/*
 * Dialog button listener that stops the activity's timer and then closes the activity, for any
 * button, because the which argument is never checked.
 */
package com.renverix.commhelper.placardbussiness;

import com.renverix.commhelper.view.custom.CommonDialog;

final class PlacardnewCancelListener implements CommonDialog.OnDialogButtonListener {
	final PlacardnewActivity activity;

	PlacardnewCancelListener(PlacardnewActivity activity) {
		this.activity = activity;
	}

	/**
	 * @see com.renverix.commhelper.view.custom.CommonDialog.OnDialogButtonListener#onDialogButtonClick(com.renverix.commhelper.view.custom.CommonDialog,
	 *      int)
	 */
	@Override
	public final void onDialogButtonClick(CommonDialog dialog, int which) {
		// This call goes through timerTask, so timerTask and its timer must be non-null here.
		activity.timerTask.timer.cancel();

		activity.finish();
	}
}
