/*
 * Reacts to the recipient SearchView: the result list is visible only while the search text is
 * non-empty. Contacts are filtered on each text change when Constant flag 16 is set, and also when
 * the search type changes while text is present.
 */
package com.renverix.commhelper.view.activity.sms;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.renverix.commhelper.util.Constant;
import com.renverix.commhelper.view.custom.SearchView;

final class SearchListener implements SearchView.SearchTextListener {
	final SmsCreateMessage activity;
	private int lastSearchType;

	SearchListener(
			SmsCreateMessage activity) {
		this.activity = activity;
	}

	public final void onSearchTextChanged(Editable s) {
		if (s.length() > 0)
			activity.searchResultList.setVisibility(View.VISIBLE);
		else {
			activity.searchResultList.setVisibility(View.GONE);
		}
		if (Constant.testFlag(16)) {
			activity.filterContacts(s.toString());
		}
	}

	public final void onSearchTypeChanged(int type, String text) {
		// lastSearchType starts at 0, so a first change to type 0 does not refilter. The new type
		// is saved even when the text is empty.
		if ((!TextUtils.isEmpty(text)) && (this.lastSearchType != type)) {
			activity.filterContacts(text);
		}
		this.lastSearchType = type;
	}

}
