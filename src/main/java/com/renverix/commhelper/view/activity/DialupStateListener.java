/*
 * Mirrors the SMS load status on the default-SMS checkbox: status 1 checks it, and every other
 * status clears it.
 */
package com.renverix.commhelper.view.activity;

import com.renverix.commhelper.components.SmsLoadCallback;

final class DialupStateListener implements SmsLoadCallback{

	final DialupSetActivity activity;
	
	DialupStateListener(DialupSetActivity activity){
		this.activity = activity;
	}
	@Override
	public final void onInitFinished(int status) {
		if(status == 1){
			activity.setDefaultSmsCheckBox.setChecked(true);
		}else{
			activity.setDefaultSmsCheckBox.setChecked(false);
		}
	}
}
