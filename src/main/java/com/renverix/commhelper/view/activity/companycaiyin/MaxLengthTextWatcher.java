/*
 * Works out how many characters are left out of a 45-character limit after each edit. The before-
 * and during-change callbacks do nothing.
 */
package com.renverix.commhelper.view.activity.companycaiyin;

import android.text.Editable;
import android.text.TextWatcher;

final class MaxLengthTextWatcher implements TextWatcher {

	final CaiyinCustomActivity activity;
	
	MaxLengthTextWatcher(CaiyinCustomActivity caiyinCustomActivity){
		activity = caiyinCustomActivity;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		if (s != null) {
			int maxLength = 45;
			int currentLength = s.toString().length();
			// The result is clamped at zero. For example, 30 characters leave 15, and 50
			// characters leave 0, not -5.
			int remainingLength = Math.max(0, maxLength - currentLength);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {

	}

}
