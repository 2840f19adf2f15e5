/*
 * Click handler that dismisses the dialog handed to its constructor whenever its view is clicked;
 * nothing else in the activity changes on that click.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.app.Dialog;
import android.view.View;

final class CompanyDialogDismissListener implements View.OnClickListener {
    final ContactCompanyActivity activity;
    private final Dialog dialog;

    CompanyDialogDismissListener(ContactCompanyActivity contactCompanyActivity, Dialog dialog) {
        this.activity = contactCompanyActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
