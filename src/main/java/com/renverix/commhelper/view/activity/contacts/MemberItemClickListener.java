/*
 * Toggles a member's checkbox when its row in the group member list is tapped, and records the
 * choice in the adapter by raw contact ID. It then refreshes the selected count and the text of
 * the select-all button.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.view.View;
import android.widget.AdapterView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.util.StringOperate;
import com.renverix.commhelper.view.activity.contacts.adapter.ContactSelectAdapter.ContactSelectViewHolder;

final class MemberItemClickListener implements AdapterView.OnItemClickListener {
    final GroupMemberActivity activity;

    MemberItemClickListener(GroupMemberActivity groupMemberActivity) {
        this.activity = groupMemberActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The contact is taken from filteredMembers by position, so that list must match the rows
        // the adapter shows.
        ContactBean contact = this.activity.filteredMembers.get(position);
        ContactSelectViewHolder holder = (ContactSelectViewHolder) view.getTag();
        holder.checkBox.toggle();
        this.activity.memberAdapter.setChecked(holder.checkBox.isChecked(), contact.getRawContactId());
        this.activity.updateSelectCount(this.activity.memberAdapter.getSelectedCount());
        // When every row is selected, for example 5 of 5, the button offers cancel-all; otherwise
        // it offers select-all.
        if (this.activity.memberAdapter.getSelectedCount() == this.activity.memberAdapter.getCount()) {
            this.activity.selectAllButton.setText(StringOperate.getString(R.string.cancelAll));
        } else {
            this.activity.selectAllButton.setText(StringOperate.getString(R.string.allSelect));
        }
        this.activity.selectCountView.setText("(" + this.activity.memberAdapter.getSelectedCount() + ")");
    }
}
