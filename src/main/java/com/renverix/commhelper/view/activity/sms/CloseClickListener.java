/*
 * A click on the attached view finishes the held SmsConversationSortDeleteActivity and changes no
 * other state.
 */
package com.renverix.commhelper.view.activity.sms;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final SmsConversationSortDeleteActivity activity;

    CloseClickListener(SmsConversationSortDeleteActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        activity.finish();
    }
}
