/*
 * Switches the directory fragment between its search result list and its expandable contact list
 * as the search text changes, resetting the select-all toggle each time, and starts searches.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.renverix.commhelper.util.Constant;
import com.renverix.commhelper.view.custom.SearchView;

final class SearchTextWatcher2 implements SearchView.SearchTextListener
{
	SearchTextWatcher2(DirectoryDefaultFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onSearchTextChanged(Editable editable) {
		// Both branches reset firstLoad and the button label, so the next select-all press always
		// selects.
		if (editable.length() > 0) {
			fragment.firstLoad = true;
			fragment.selectAllButton.setText("全选");
			fragment.searchResultList.setVisibility(View.VISIBLE);
			fragment.expandableListView.setVisibility(View.GONE);
		} else {
			fragment.firstLoad = true;
			fragment.selectAllButton.setText("全选");
			fragment.searchResultList.setVisibility(View.GONE);
			fragment.expandableListView.setVisibility(View.VISIBLE);
		}

		// Text changes search only when Constant flag 16 is set; otherwise searches come from
		// onSearchTypeChanged.
		if (Constant.testFlag(16)) {
			fragment.searchContacts(editable.toString());
		}
	}

	@Override
	public void onSearchTypeChanged(int cursorPosition, String key) {
		// A search runs only for a non-empty key at a cursor position that differs from the
		// previous call. For example, two calls at position 3 search once, and since lastSelection
		// starts at 0, a first call at position 0 does not search.
		if (!TextUtils.isEmpty(key) && lastSelection != cursorPosition) {
			fragment.searchContacts(key);
		}
		lastSelection = cursorPosition;
	}
	
	final DirectoryDefaultFragment fragment;
	private int lastSelection;
}
