/*
 * A TextWatcher that reruns the activity's searchContacts after every edit. It reads the text from
 * searchEdit rather than from the Editable passed in, and the before and during callbacks do
 * nothing.
 */
package com.renverix.commhelper.view.activity.smartlabel;

import android.text.Editable;
import android.text.TextWatcher;

final class GroupMemberSearchWatcher implements TextWatcher {
	final GroupMember_TwoActivity activity;

	GroupMemberSearchWatcher(GroupMember_TwoActivity activity) {
		this.activity = activity;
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
		this.activity.searchContacts(this.activity.searchEdit.getText().toString());
	}
}
