/*
 * Cancelling the dialog first sets the static sortDeleteActive flag on
 * SmsConversationSortDeleteActivity, then finishes the activity, so the flag is already set while
 * it closes.
 */
package com.renverix.commhelper.view.activity.sms;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnCancelListener {
    final SmsConversationSortDeleteActivity activity;

    CancelDialogListener(SmsConversationSortDeleteActivity activity) {
        this.activity = activity;
    }

    public final void onCancel(DialogInterface dialog) {
        SmsConversationSortDeleteActivity.sortDeleteActive = true;
        activity.finish();
    }
}
