/*
 * Passes the clicked view to onMoreClick once a listener has been set, and otherwise does nothing.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.view.View;

final class MoreClickListener implements View.OnClickListener {
    final ContactsAdapter adapter;
    
    MoreClickListener(ContactsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.listener != null)
            adapter.listener.onMoreClick(v);
    }
}
