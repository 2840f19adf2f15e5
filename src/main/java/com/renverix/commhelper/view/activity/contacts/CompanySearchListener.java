/*
 * Connects the activity's search box to its contact search. Non-empty text shows the results list
 * and runs a search, and empty text hides the list. A change of search type re-runs the search on
 * the current text.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.renverix.commhelper.view.custom.SearchView;

final class CompanySearchListener implements SearchView.SearchTextListener {

    private final ContactCompanyActivity activity;
    /**
     * The last search type seen. It starts at 0, so the first change to any non-zero type triggers
     * a search when text is present.
     */
    private int lastType;

    CompanySearchListener(ContactCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSearchTextChanged(Editable editable) {
        if (editable.length() > 0) {
            activity.searchResultList.setVisibility(View.VISIBLE);
            activity.searchContacts(editable.toString());
        } else {
            activity.searchResultList.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onSearchTypeChanged(int type, String text) {
        // Searches again only when text exists and the type really changed. lastType is updated in
        // both cases.
        if (!TextUtils.isEmpty(text) && lastType != type) {
            activity.searchContacts(text);
        }
        lastType = type;
    }
}
