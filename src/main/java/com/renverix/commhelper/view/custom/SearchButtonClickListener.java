/*
 * Forwards a search button click, with its view, to SearchView.onSearchClick.
 */
package com.renverix.commhelper.view.custom;

import android.view.View;

final class SearchButtonClickListener implements View.OnClickListener {
	final SearchView searchView;
	
	SearchButtonClickListener(final SearchView view) {
		this.searchView = view;
	}

	@Override
	public void onClick(View v) {
		searchView.onSearchClick(v);
	}
}
