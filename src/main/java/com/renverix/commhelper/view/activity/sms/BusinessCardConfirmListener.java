package com.renverix.commhelper.view.activity.sms;

import com.renverix.commhelper.components.ActionListeners;

final class BusinessCardConfirmListener implements ActionListeners {
	final SelectBusinessCardActivity activity;
	
	BusinessCardConfirmListener(SelectBusinessCardActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * On confirmation, reloads the activity's contacts.
	 */
	public final void onAction() {
		activity.loadContacts();
	}
}
