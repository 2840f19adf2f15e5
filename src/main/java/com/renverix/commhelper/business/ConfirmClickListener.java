/*
 * Handles the Yes button of the dialog built by showConfirmDialog: it starts the sync for the
 * action captured when the listener was made, then closes the dialog; if startSync finds no
 * network, the dialog still closes.
 */
package com.renverix.commhelper.business;

import com.renverix.commhelper.view.custom.CommonDialog;

final class ConfirmClickListener implements CommonDialog.OnDialogButtonListener {

    private final int action;

    final ContactBackupManager owner;

    ConfirmClickListener(ContactBackupManager owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void onDialogButtonClick(CommonDialog dialog, int which) {
        owner.startSync(action);
        dialog.cancel();
    }


}
