package com.renverix.commhelper.view.activity.dial;

import android.view.View;

import com.renverix.commhelper.util.multinumber.MultinumberUtils;
import com.renverix.commhelper.view.activity.TabHostActivity;

final class DialTabListener implements TabHostActivity.DialController{

	final DialActivity activity;	
	DialTabListener(DialActivity dialactivity) {
		activity = dialactivity;
    }
	
	@Override
	public final void onDialPressed() {
		MultinumberUtils.showCallDialog(activity, activity.numberEdit.getText().toString());
    	activity.addCallLog(null);
	}

	@Override
	public final boolean getSmsCount() {
		// Despite its name, this reports whether the keypad is shown and the number field holds at
		// least one character.
		return  activity.keypadVisible && activity.numberEdit.length() > 0;
	}

	@Override
	public final boolean isDialTabSelected() {
		// Returns the result of toggling, so every call also flips the keypad.
		return activity.toggleKeypad();		
	}

	@Override
	public final void dialNumber(String number) {
		activity.addCallLog(number);
        activity.dialPanel.setVisibility(View.VISIBLE);
	}

}
