/*
 * When an edit to the search text is complete, this re-runs the fragment's contact filter; the two
 * earlier text hooks are left empty, so only afterTextChanged acts.
 */
package com.renverix.commhelper.view.activity.sms;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Every edit of the search box filters the contact list again.
 */
final class SearchTextWatcher3 implements TextWatcher {

	final SmsSelectContactFrament fragment;

	SearchTextWatcher3(SmsSelectContactFrament fragment) {
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		fragment.filterContacts();
	}
}
