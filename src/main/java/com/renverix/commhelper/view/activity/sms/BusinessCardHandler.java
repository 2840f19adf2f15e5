/*
 * Runs on the looper it is created on and turns numbered messages into steps of
 * SelectBusinessCardActivity. Those steps show or dismiss the loading dialog, reload and filter
 * contacts, reset the letter controller, close the popup, or start a RingtoneLoadTask whose
 * callback wraps this handler.
 */
package com.renverix.commhelper.view.activity.sms;

import android.os.Handler;
import android.os.Message;

import com.renverix.commhelper.components.RingtoneLoadTask;

final class BusinessCardHandler extends Handler {
	final SelectBusinessCardActivity activity;

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			activity.dismissLoadingDialog();
			activity.refreshContacts(activity.contacts);
			break;
		case 6:
			SelectBusinessCardActivity.resetLetterController(activity);
			break;
		case 7:
			activity.dismissLoadingDialog();
			activity.filterContacts();
			SelectBusinessCardActivity.resetLetterController(activity);
			break;
		case 4:
			// Dismissing only while the popup is showing makes a repeated code 4 harmless.
			if (activity.popupHolder.isShowing()) {
				activity.popupHolder.dismiss();
			}
			break;

		case 3:
			new RingtoneLoadTask(new SelectContactRefreshCallback(
					BusinessCardHandler.this)).execute();
			break;
		case 5:
			activity.loadContacts();
			activity.filterContacts();
			break;
		case 2:
			activity.showLoadingDialog();
			break;
		}
	}

	BusinessCardHandler(SelectBusinessCardActivity activity) {
		super();
		this.activity = activity;
	}
}
