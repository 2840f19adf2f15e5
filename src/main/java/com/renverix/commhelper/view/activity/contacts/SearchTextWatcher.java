/*
 * Re-runs the add-existing-contacts filter after each edit of the search text; the before and
 * during callbacks stay empty, so filtering sees the finished text.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 文本改变过滤处理
 */
final class SearchTextWatcher implements TextWatcher {

	final AddExistingContactsActivity activity;

	SearchTextWatcher(AddExistingContactsActivity act) {
		activity = act;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		activity.filterContacts();
	}

}
