/*
 * Click handler for a contact group row. While the adapter has a selection listener, it reads the
 * group position that getGroupView stored under the R.id.contact_group_row tag and takes that
 * listener.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.view.View;

import com.renverix.commhelper.R;

final class GroupRowClickListener implements View.OnClickListener {
    final ContactExpandableAdapter adapter;

    GroupRowClickListener(ContactExpandableAdapter contactExpandableAdapter) {
        adapter = contactExpandableAdapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            int position = (Integer) v
                    .getTag(R.id.contact_group_row);

            ContactExpandableAdapter.ContactSelectListener contactSelectListener = adapter.listener;

          
        }
    }
}
