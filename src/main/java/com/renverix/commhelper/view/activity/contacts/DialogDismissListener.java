/*
 * Click handler for the SMS company contact picker that only dismisses the dialog given to its
 * constructor; the stored activity is not touched on click.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
    final SmsSelectContactCompanyActivity activity;
    private final Dialog dialog;

    DialogDismissListener(SmsSelectContactCompanyActivity smsSelectContactCompanyActivity, Dialog dialog) {
        this.activity = smsSelectContactCompanyActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
