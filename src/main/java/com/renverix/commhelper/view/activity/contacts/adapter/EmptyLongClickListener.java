/*
 * Long-click handler for contact group rows. It returns false, so the long press is not consumed
 * and goes on to default handling.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.view.View;

final class EmptyLongClickListener implements View.OnLongClickListener {
    final ContactExpandableAdapter adapter;

    EmptyLongClickListener(ContactExpandableAdapter contactExpandableAdapter) {
        adapter = contactExpandableAdapter;
    }

    public boolean onLongClick(View v) {
        return false;
    }
}
