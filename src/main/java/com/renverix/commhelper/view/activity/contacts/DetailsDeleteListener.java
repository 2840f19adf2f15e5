/*
 * Confirms a contact deletion from a dialog button. It deletes the contact by id and shows a toast
 * when the call returns 1. It then always dismisses the dialog and closes the details screen.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.widget.Toast;

import com.renverix.commhelper.business.ContactManager2;
import com.renverix.commhelper.view.custom.CommonDialog;

final class DetailsDeleteListener implements CommonDialog.OnDialogButtonListener {

    private final ContactDetailsActivity activity;

    DetailsDeleteListener(ContactDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDialogButtonClick(CommonDialog dialog, int which) {
        // Any result other than 1 only skips the toast; the screen still finishes.
        if (ContactManager2.deleteContact(activity.contact.getId()) == 1) {
            Toast.makeText(activity, "该联系人已删除", Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
        activity.finish();
    }
}
