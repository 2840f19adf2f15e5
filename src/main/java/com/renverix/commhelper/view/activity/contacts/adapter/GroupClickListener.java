/*
 * Forwards a tap on a contact's group row to onGroupClick, reading the position that getGroupView
 * stored under the R.id.contact_group_row tag. The tap is ignored while no listener is set.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.view.View;

import com.renverix.commhelper.R;

final class GroupClickListener implements View.OnClickListener {
    final ContactsAdapter adapter;
    
    GroupClickListener(ContactsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.listener != null) {
            int groupPosition = (Integer) v.getTag(R.id.contact_group_row);
            adapter.listener.onGroupClick(groupPosition);
        }
    }
}
