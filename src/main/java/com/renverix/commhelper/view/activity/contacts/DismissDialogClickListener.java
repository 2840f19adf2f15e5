/*
 * Click listener that dismisses the dialog supplied at construction whenever the view it is
 * attached to is clicked.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.app.Dialog;
import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {

    private final ContactCompanyFragment fragment;
    private final Dialog dialog;

    DismissDialogClickListener(ContactCompanyFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
