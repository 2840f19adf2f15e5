/*
 * Handles PlacardnewActivity messages. What 0 dismisses dialog2 if it is showing, what 1 does the
 * same and then finishes the activity, and every other code is ignored.
 */
package com.renverix.commhelper.placardbussiness;

import android.os.Handler;
import android.os.Message;

final class PlacardnewHandler extends Handler {
	final PlacardnewActivity activity;

	/**
	 * The no-argument Handler constructor binds to the creating thread's Looper, so this must be
	 * built on a looper thread.
	 */
	PlacardnewHandler(PlacardnewActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			if (activity.dialog2 != null) {
				// 说明有对话框存在，先把它放弃掉
				if (activity.dialog2.isShowing()) {
					activity.dialog2.dismiss();
					break;
				}
			}
			break;
		case 1:
			// The null check covers the case where no dialog was ever created, and finish still
			// runs.
			if (activity.dialog2 != null) {
				// 说明有对话框存在，先把它放弃掉
				if (activity.dialog2.isShowing()) {
					activity.dialog2.dismiss();
				}
			}

			activity.finish();
			break;

		default:
			break;
		}
	}
}
