/*
 * Passes each click straight to selectPresentContact on the order activity and does no work of its
 * own.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.view.View;

final class RingOrderSubmitClickListener implements android.view.View.OnClickListener {
    final Ring_OrderActivity activity;

    RingOrderSubmitClickListener(Ring_OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.selectPresentContact();
    }
}
