/*
 * After each edit of the number field, shows or hides the input bar, title bar and cursor
 * depending on whether text is present. It then posts the text with code 3000 to rerun the contact
 * search and tells the tab host whether the dial pad should show.
 */
package com.renverix.commhelper.view.activity.dial;

import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class NumberTextWatcher implements TextWatcher {

	final DialActivity activity;
	NumberTextWatcher(DialActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		String num = activity.numberInput.getText().toString();
			// A false flag swallows exactly one change and re-arms, so text set by a row or result
			// selection skips this handling.
			if (!activity.contentCleared) {
				activity.contentCleared =true;
				return;
			}
			if(!num.equals("")&&num.length()>0){
				activity.dialInputLayout.setVisibility(View.VISIBLE);
				activity.numberInput.setCursorVisible(true);
				activity.titleBar.setVisibility(View.GONE);
			}else{
				activity.dialInputLayout.setVisibility(View.GONE);
				activity.numberInput.setCursorVisible(false);
				activity.titleBar.setVisibility(View.VISIBLE);
			}
			Message msg = Message.obtain(activity.handler, 3000);
			msg.obj = num;
			msg.sendToTarget();
			activity.getTabHostActivity().setDialPadVisible(
					s.length() == 0 ? false : true);
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	
		
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {

	}

}
