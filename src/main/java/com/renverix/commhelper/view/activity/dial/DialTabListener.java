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
	public final boolean isReadyToDial() {
		// True when the keypad is shown and the number field holds at least one character.
		return  activity.keyboardVisible && activity.numberInput.length() > 0;
	}

	@Override
	public final boolean toggleDialPad() {
		// Flips the keypad and returns whether it is now shown.
		return activity.toggleKeyboard();		
	}

	@Override
	public final void dialNumber(String number) {
		activity.setInputText(number);
        activity.keyboardLayout.setVisibility(View.VISIBLE);
	}

}
