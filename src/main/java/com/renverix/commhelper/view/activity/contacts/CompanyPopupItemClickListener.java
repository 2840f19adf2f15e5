/*
 * Routes a tap in the company screen's popup menu to ContactCompanyActivity.onMenuItemSelected
 * with the tapped position, and closes the menu only after that handler returns.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.view.View;
import android.widget.AdapterView;

final class CompanyPopupItemClickListener implements AdapterView.OnItemClickListener {

    private final ContactCompanyActivity activity;

    CompanyPopupItemClickListener(ContactCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
                                  long id) {
        ContactCompanyActivity.onMenuItemSelected(activity, position);
        activity.popupMenu.dismiss();
    }
}
