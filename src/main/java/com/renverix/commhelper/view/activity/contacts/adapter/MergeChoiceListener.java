/*
 * Gets the choice dialog's events for one contact group: onItemAction records the picked index,
 * and onItemClick hands the group and that index to the MergeListAdapter's selection listener.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import com.renverix.commhelper.view.custom.CommonDialog;

import java.util.List;

final class MergeChoiceListener implements CommonDialog.OnItemActionListener {
    private int selectedIndex;
    private final List contacts;

    final MergeDiyClickListener parent;

    MergeChoiceListener(MergeDiyClickListener diy, List contactList) {
        parent = diy;
        contacts = contactList;
        // A click with no earlier action reports index 0.
        selectedIndex = 0;
    }

    public void onItemAction(int actionId, Object item) {
        this.selectedIndex = actionId;
        return;
    }

    public void onItemClick(Object item) {
        // parent.parent is the MergeListAdapter that owns the MergeDiyClickListener.
        parent.parent.selectListener.onMergeSelected(contacts, selectedIndex);
    }
}
