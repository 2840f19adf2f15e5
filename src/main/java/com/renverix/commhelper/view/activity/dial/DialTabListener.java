package com.renverix.commhelper.view.activity.dial;

import android.view.View;

import com.renverix.commhelper.util.multinumber.MultinumberUtils;
import com.renverix.commhelper.view.activity.TabHostActivity;

final class DialTabListener implements TabHostActivity.DialController{

	final DialActivity activity;	
	DialTabListener(DialActivity activity) {
		this.activity = activity;
    }
	
	@Override
	public final void onDialPressed() {
		MultinumberUtils.showCallDialog(activity, activity.numberInput.getText().toString());
    	activity.setInputText(null);
	}

	@Override
	public final boolean isDialPadShown() {
		// Despite its name, this reports whether the keypad is shown and the number field holds at
		// least one character.
		return  activity.keyboardVisible && activity.numberInput.length() > 0;
	}

	@Override
	public final boolean isDialTabSelected() {
		// Returns the result of toggling, so every call also flips the keypad.
		return activity.toggleKeyboard();		
	}

	@Override
	public final void dialNumber(String number) {
		activity.setInputText(number);
        activity.keyboardLayout.setVisibility(View.VISIBLE);
	}

}
