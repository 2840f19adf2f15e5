/*
 * Action callback for the delete screen whose onAction does nothing when invoked.
 */
package com.renverix.commhelper.view.activity.sms;

import com.renverix.commhelper.components.ActionListeners;

final class EmptyActionListener implements ActionListeners {
	final SmsChatDeleteActivity activity;
	
	EmptyActionListener(SmsChatDeleteActivity activity) {
		this.activity = activity;
	}

	public final void onAction() {
		// nothing
	}
}
