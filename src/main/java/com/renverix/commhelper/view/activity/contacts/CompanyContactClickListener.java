/*
 * Opens the contact details screen for a tapped search result. The tapped position indexes the
 * activity's searchResults list, and that entry is passed to the details activity as a
 * serializable "linkMan" extra.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

final class CompanyContactClickListener implements AdapterView.OnItemClickListener {

    private final ContactCompanyActivity activity;

    CompanyContactClickListener(ContactCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {
        Intent intent = new Intent(activity, EdeskContactDetailsActivity.class);
        intent.putExtra("linkMan", (Serializable) activity.searchResults.get(position));
        activity.startActivity(intent);
    }
}
