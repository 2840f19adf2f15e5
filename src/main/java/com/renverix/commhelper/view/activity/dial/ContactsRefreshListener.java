/*
 * On a refresh action, asks the handler to clear the call-log cache and reload it (code 1000), and
 * does nothing when no handler exists.
 */
package com.renverix.commhelper.view.activity.dial;

import com.renverix.commhelper.components.ActionListeners;

final class ContactsRefreshListener implements ActionListeners{

	final DialActivity activity;	
	ContactsRefreshListener(DialActivity activity) {
		this.activity = activity;
    }
	
	@Override
	public final void onAction() {
		if(activity.handler!=null){
		activity.handler.sendEmptyMessage(1000);
		}
	}
}
