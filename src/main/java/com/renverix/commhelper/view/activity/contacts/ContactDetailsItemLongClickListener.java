/*
 * Long-press handler for the contact details list that takes no action and returns false, so the
 * long press is reported as not consumed.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.view.View;
import android.widget.AdapterView;

final class ContactDetailsItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final ContactDetailsActivity activity;

    ContactDetailsItemLongClickListener(ContactDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }
}
