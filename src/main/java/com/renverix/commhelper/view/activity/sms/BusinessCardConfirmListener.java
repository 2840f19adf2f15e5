/*
 * Finish callback for the business card picker that reloads the activity's contact list when the
 * action completes.
 */
package com.renverix.commhelper.view.activity.sms;

import com.renverix.commhelper.components.ActionListeners;

final class BusinessCardConfirmListener implements ActionListeners.FinishListener {
	final SelectBusinessCardActivity activity;
	
	BusinessCardConfirmListener(SelectBusinessCardActivity activity) {
		this.activity = activity;
	}
	
	public final void onFinish() {
		activity.loadContacts();
	}
}
