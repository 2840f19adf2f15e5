/*
 * Turns a long press into onItemLongClick(group, child) using the ViewHolder tagged on the row.
 * The group position comes from the groupRow tag, so only group rows reach the callback. The child
 * value is read from R.id.dir_number on the print view, where getGroupView stores a TAG_* marker.
 * Returning false leaves the long press unconsumed.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.view.View;

import com.renverix.commhelper.R;

final class ItemLongClickListener implements View.OnLongClickListener {
    final ContactsAdapter adapter;

    ItemLongClickListener(ContactsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean onLongClick(View v) {
        ContactsAdapter.ViewHolder h = (ContactsAdapter.ViewHolder) v.getTag();
        if (h != null) {
            int groupPosition = -1;
            // 子项的ViewHolder没有groupRow
            if(h.groupRow != null && h.groupRow.getTag(R.id.contact_group_row) !=null)
            groupPosition = Integer.valueOf(h.groupRow.getTag(R.id.contact_group_row).toString());
            int childPosition = -1;
            if(h.printingView.getTag(R.id.dir_number) !=null)
            childPosition = Integer.valueOf(h.printingView.getTag(R.id.dir_number).toString());
            if (groupPosition != -1)
                adapter.listener.onItemLongClick(groupPosition, childPosition);
        }
        return false;
    }

}
