/*
 * Passes every SearchView text change to the activity's filterContacts as a string; search type
 * changes are ignored.
 */
package com.renverix.commhelper.view.activity.smartlabel;

import android.text.Editable;

import com.renverix.commhelper.view.custom.SearchView;

final class MemberListSearchListener implements SearchView.SearchTextListener {
	final MemberListActivity activity;

	MemberListSearchListener(MemberListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSearchTextChanged(Editable editable) {
		this.activity.filterContacts(editable.toString());
	}

	@Override
	public final void onSearchTypeChanged(int category, String keyword) {
	}
}
