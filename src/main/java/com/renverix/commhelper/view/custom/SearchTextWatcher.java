/*
 * Keeps the search icon and the clear button in step with the search text, and passes each change
 * on to the SearchView's listener.
 */
package com.renverix.commhelper.view.custom;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 搜索文本框  监听器
 */
final class SearchTextWatcher implements TextWatcher {
	final SearchView searchView;

	SearchTextWatcher(final SearchView view) {
		this.searchView = view;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Non-empty text hides the search icon and shows the clear button. Empty text swaps them
		// back.
		if (s.length() > 0) {
			searchView.searchIconView.setVisibility(View.GONE);
			searchView.clearButton.setVisibility(View.VISIBLE);
		} else {
			searchView.searchIconView.setVisibility(View.VISIBLE);
			searchView.clearButton.setVisibility(View.GONE);
		}
		// The listener is told about every change, including clearing the text to empty.
		if (searchView.searchListener != null)
			searchView.searchListener.onSearchTextChanged(s);
	}
}
