/*
 * Shows the clear button only while the search box has text, and refilters the content list with
 * the current text after every change. Any exception from filterContents is caught and printed, so
 * typing does not crash the screen. A null Editable just hides the button and does not filter.
 */
package com.renverix.commhelper.view.activity.companycaiyin;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;


final class SearchTextWatcher implements TextWatcher {
	final CaiyinContentManageActivity activity;
	
	SearchTextWatcher(CaiyinContentManageActivity caiyinContentManageActivity){
		activity = caiyinContentManageActivity;
	}
	
	@Override
	public final void afterTextChanged(Editable s) {
		if (s == null) {
			activity.clearButton.setVisibility(View.GONE);
		} else {
			if (s.length() > 0) {
				activity.clearButton.setVisibility(View.VISIBLE);
			} else {
				activity.clearButton.setVisibility(View.GONE);
			}

			try {
				activity.filterContents(s.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {

	}
	
}
