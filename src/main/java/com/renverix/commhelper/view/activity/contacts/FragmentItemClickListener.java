/*
 * Handles taps on the fragment's group list by looking up the tapped item in the group adapter,
 * and only when that adapter has been set.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.view.View;
import android.widget.AdapterView;

final class FragmentItemClickListener implements AdapterView.OnItemClickListener {

    private final ContactCompanyFragment fragment;

    FragmentItemClickListener(ContactCompanyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
                                  long id) {
        if (fragment.groupAdapter != null) {
            fragment.groupAdapter.getItem(position);
        }
    }
}
