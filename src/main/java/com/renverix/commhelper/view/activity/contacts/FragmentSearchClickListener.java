package com.renverix.commhelper.view.activity.contacts;

import android.view.View;

final class FragmentSearchClickListener implements View.OnClickListener {

    private final ContactCompanyFragment fragment;

    FragmentSearchClickListener(ContactCompanyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Delegates to the search bar's clear handling, passing the clicked view.
        fragment.searchBar.onClearClick(v);
    }
}
