package com.renverix.commhelper.view.activity.sms;

import android.os.Handler;
import android.os.Message;

/**
 * Fragment messages: 1 contacts loaded (close the loading dialog, filter, rebuild the letter
 * index), 3/5/8 filter again, 7 close the loading dialog, 4 close the scroll panel.
 */
final class SelectContactHandler extends Handler {

	final SmsSelectContactFrament fragment;

	SelectContactHandler(SmsSelectContactFrament fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			fragment.dismissLoading();
			fragment.filterContacts();
			fragment.refreshContactsPopup();
			break;
		case 3:
		case 5:
		case 8:
			fragment.filterContacts();
			break;
		case 7:
			fragment.dismissLoading();
			break;
		case 4:
			if (fragment.scrollPanel != null && fragment.scrollPanel.isShowing()) {
				fragment.scrollPanel.dismiss();
			}
			break;
		default:
			break;
		}
	}
}
