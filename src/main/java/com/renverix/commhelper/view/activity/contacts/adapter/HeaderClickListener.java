/*
 * Click handler that acts only while the adapter has a selection listener, and then reads that
 * listener. It uses nothing from the clicked view.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.view.View;

final class HeaderClickListener implements View.OnClickListener {
    final ContactExpandableAdapter adapter;

    HeaderClickListener(ContactExpandableAdapter contactExpandableAdapter) {
        adapter = contactExpandableAdapter;
    }

    public void onClick(View v) {
        if (adapter.listener != null) {
            ContactExpandableAdapter.ContactSelectListener contactSelectListener = adapter.listener;
            
        }
    }
}
