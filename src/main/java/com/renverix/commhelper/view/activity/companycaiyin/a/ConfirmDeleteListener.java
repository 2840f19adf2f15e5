/*
 * Handles the delete dialog's confirm button by passing the row's position to the PeriodAdapter's
 * OnDeleteListener; with no listener set, the click does nothing.
 */
package com.renverix.commhelper.view.activity.companycaiyin.a;

import com.renverix.commhelper.view.custom.CommonDialog;

final class ConfirmDeleteListener implements CommonDialog.OnDialogButtonListener {

    final DeleteClickListener   parent;

    @Override
    public void onDialogButtonClick(CommonDialog dialog, int which) {
        if (parent.adapter.listener != null) {
            // holder.position is read at click time, so it names the row the holder currently
            // shows.
            parent.adapter.listener.onDelete(holder.position);
        }
    }
    private final PeriodAdapter.ViewHolder           holder;
    
    ConfirmDeleteListener(DeleteClickListener parent, PeriodAdapter.ViewHolder holder) {
        this.parent = parent;
        this.holder = holder;
    }
}
