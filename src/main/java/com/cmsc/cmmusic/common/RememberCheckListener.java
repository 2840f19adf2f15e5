/*
 * Clears the first-use flag in UserPrefs on any change of the remember checkbox, in either
 * direction; the new checked value itself is ignored.
 */
package com.cmsc.cmmusic.common;

import android.widget.CompoundButton;

final class RememberCheckListener implements CompoundButton.OnCheckedChangeListener {
	final LoginView loginView;

	RememberCheckListener(LoginView loginView) {
	    this.loginView = loginView;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	    if(UserPrefs.isFirstUse(this.loginView.activity)){
	    	UserPrefs.markFirstUseDone(this.loginView.activity);
	    }
	}
}
