/*
 * Handles taps on a contact child row. It reads the "group,child" string stored under
 * R.id.contact_child_row and passes both indices to the adapter's action listener.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.text.TextUtils;
import android.view.View;

import com.renverix.commhelper.R;

final class ChildClickListener2 implements View.OnClickListener {

    final ContactsExpandableAdapter adapter;
    
    ChildClickListener2(ContactsExpandableAdapter adapter)
    {
        this.adapter = adapter;
    }
    
    @Override
    public final void onClick(View v) {
        if (adapter.actionListener != null) {
            String value = (String) v.getTag(R.id.contact_child_row);
            // If the tag is absent or empty, no callback is made; for example "2,5" gives group 2,
            // child 5.
            if (!TextUtils.isEmpty(value)) {
                int group = Integer.valueOf(value.split(",")[0]);
                int child = Integer.valueOf(value.split(",")[1]);
                adapter.actionListener.onChildClick(group, child);
            }
        }
    }
}
