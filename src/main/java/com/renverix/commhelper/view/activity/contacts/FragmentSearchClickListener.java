/*
 * Click listener that calls show on the fragment's search bar, passing the clicked view as its
 * argument.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.view.View;

final class FragmentSearchClickListener implements View.OnClickListener {

    private final ContactCompanyFragment fragment;

    FragmentSearchClickListener(ContactCompanyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Shows the group popup under the clicked title.
        fragment.searchBar.show(v);
    }
}
