/*
 * Empties the search field. setText(null) leaves empty text, which fires any TextWatcher attached
 * to the field.
 */
package com.renverix.commhelper.view.custom;

import android.view.View;

final class SearchClearClickListener implements View.OnClickListener{
	final SearchView searchView;
	
	SearchClearClickListener(final SearchView view){
		this.searchView = view;
	}

	@Override
	public void onClick(View v) {
		searchView.searchEdit.setText(null);
	}
}
