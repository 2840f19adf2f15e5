/*
 * Handles the delete-confirmation dialog: any button deletes the contact held in the dialog's mode
 * field through ContactManager2, then cancels the dialog.
 */
package com.renverix.commhelper.view.activity.contacts;

import com.renverix.commhelper.R;
import com.renverix.commhelper.business.ContactManager2;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.ToastUtil2;

/**
 * @FileName: DirectoryDeleteConfirmListener.java
 */
final class DirectoryDeleteConfirmListener implements CommonDialog.OnDialogButtonListener {

    final DirectoryActivity activity;

    DirectoryDeleteConfirmListener(DirectoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogButtonClick(CommonDialog dialog, int button) {
        // The success toast appears only when the delete call returns 1. The dialog is cancelled
        // in every case.
        if (ContactManager2.deleteContact(dialog.mode) == 1) {
            ToastUtil2.showShort(R.string.toast_del_contact_success);
        }
        dialog.cancel();
    }

}
