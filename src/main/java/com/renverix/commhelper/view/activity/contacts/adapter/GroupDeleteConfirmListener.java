/*
 * Confirm-button handler for the group delete dialog: it reports code 1 with the tapped group's id
 * to the adapter's GroupSelectListener, then cancels the dialog.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import com.renverix.commhelper.view.custom.CommonDialog;

final class GroupDeleteConfirmListener implements CommonDialog.OnDialogButtonListener {
    
    final GroupListAdapter.GroupItemClickListener listener;
    GroupDeleteConfirmListener(GroupListAdapter.GroupItemClickListener listener)
    {
        this.listener = listener;
    }
    @Override
    public final void onDialogButtonClick(CommonDialog dialog, int which) {
       listener.adapter.selectListener.onGroupSelected(1, listener.group.getId());
       dialog.cancel();
   }
}
