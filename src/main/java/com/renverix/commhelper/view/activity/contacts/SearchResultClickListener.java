/*
 * Opens the details screen for a tapped company search result. The entry at the tapped position in
 * the activity's searchResults is passed as the serializable linkMan extra.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

final class SearchResultClickListener implements AdapterView.OnItemClickListener {
    final SmsSelectContactCompanyActivity activity;

    SearchResultClickListener(SmsSelectContactCompanyActivity smsSelectContactCompanyActivity) {
        this.activity = smsSelectContactCompanyActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(this.activity, EdeskContactDetailsActivity.class);
        // The list position indexes searchResults directly, so the list must show exactly that
        // list in the same order.
        intent.putExtra("linkMan", (Serializable) this.activity.searchResults.get(position));
        this.activity.startActivity(intent);
    }
}
