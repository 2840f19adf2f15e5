/*
 * Passes each change of the SearchView text to the activity's searchContacts as a plain string;
 * changes of search type are ignored.
 */
package com.renverix.commhelper.view.activity.smartlabel;

import android.text.Editable;

import com.renverix.commhelper.view.custom.SearchView;

final class GroupMemberSearchListener implements SearchView.SearchTextListener {
	final GroupMember_TwoActivity activity;

	GroupMemberSearchListener(GroupMember_TwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSearchTextChanged(Editable editable) {
		this.activity.searchContacts(editable.toString());
	}

	@Override
	public final void onSearchTypeChanged(int category, String keyword) {
	}
}
