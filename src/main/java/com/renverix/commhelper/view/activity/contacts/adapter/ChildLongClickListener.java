/*
 * Handles long presses on a whole child row view, whose plain tag is the ContactViewHolder. It
 * reports the group, the child and the phone-count marker type to the adapter's action listener.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.view.View;

import com.renverix.commhelper.R;

final class ChildLongClickListener implements View.OnLongClickListener {

    final ContactsExpandableAdapter adapter;

    ChildLongClickListener(ContactsExpandableAdapter adapter)
    {
        this.adapter = adapter;
    }
    
    @Override
    public final boolean onLongClick(View v) {
        // type stays -1, the same value as SINGLE_PHONE, when printingView has no dir_number tag;
        // group -1 means no row position was found.
        int type = -1;
        int group = -1;
        int child = 0;
        
        ContactsExpandableAdapter.ContactViewHolder holder = (ContactsExpandableAdapter.ContactViewHolder) v.getTag();
        if(holder != null)
        {   
            if (holder.childRow.getTag(R.id.contact_child_row) != null)
            {
                group = Integer.valueOf(holder.childRow.getTag(R.id.contact_child_row).toString().split(",")[0]);
                child = Integer.valueOf(holder.childRow.getTag(R.id.contact_child_row).toString().split(",")[1]);
            }
            if(holder.printingView.getTag(R.id.dir_number) != null)
            {
                type = Integer.valueOf(holder.printingView.getTag(R.id.dir_number).toString());
            }
            if(group != -1)
            {
                adapter.actionListener.onChildLongClick(group, child, type);
            }
        }

        // Returns false, so the long press is reported as not consumed.
        return false;
    }
}
