/*
 * Handles a tap in the fragment's popup menu by passing the tapped position to onMenuItemSelected
 * and then dismissing the menu window, so the selection runs before the popup closes.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.view.View;
import android.widget.AdapterView;

final class FragmentPopupItemClickListener implements AdapterView.OnItemClickListener {

    private final ContactCompanyFragment fragment;

    FragmentPopupItemClickListener(ContactCompanyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
                                  long id) {
        ContactCompanyFragment.onMenuItemSelected(fragment, position);
        fragment.menuWindow.dismiss();
    }
}
