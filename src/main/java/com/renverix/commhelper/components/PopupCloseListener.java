/*
 * Close-button click handler that removes the caller overlay through the owning monitor's dismiss.
 */
package com.renverix.commhelper.components;

import android.view.View;

final class PopupCloseListener implements View.OnClickListener{
	final PhoneStateMonitor owner;

	PopupCloseListener(PhoneStateMonitor phoneStateMonitor){
		super();
		owner = phoneStateMonitor;
	}
	
	@Override
	public void onClick(View view) {
		owner.dismiss();
	}		
}
