/*
 * Handles the progress dialog's left button: it clears the manager's dialogAllowed flag, so later
 * progress updates no longer reopen the dialog, then cancels the dialog.
 */
package com.renverix.commhelper.business;

import com.renverix.commhelper.view.custom.CommonDialog;

final class CancelClickListener implements CommonDialog.OnDialogButtonListener {

    final ContactBackupManager owner;

    CancelClickListener(ContactBackupManager provider) {
        this.owner = provider;
    }

    @Override
    public final void onDialogButtonClick(CommonDialog dialog, int which) {
        owner.dialogAllowed = false;
        dialog.cancel();
    }
}
