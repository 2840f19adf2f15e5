/*
 * Click listener bound to a ContactsExpandableAdapter; its onClick only copies the adapter's
 * action listener into a local when one is set, and calls nothing on it.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.view.View;

final class NoopClickListener implements View.OnClickListener {
    final ContactsExpandableAdapter adapter;

    NoopClickListener(ContactsExpandableAdapter adapter)
    {
        this.adapter = adapter;
    }


    @Override
    public final void onClick(View v) {
        if (adapter.actionListener != null) {
            ContactsExpandableAdapter.ContactActionListener listener = adapter.actionListener;
        }
    }
}
