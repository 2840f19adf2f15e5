/*
 * Forwards each click on its view straight to selectPresentObject on the nationwide ring order
 * activity and does no work of its own.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.view.View;

final class NationwideRingOrderClickListener implements android.view.View.OnClickListener {
    final NationwideRingOrderActivity activity;

    NationwideRingOrderClickListener(NationwideRingOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.selectPresentObject();
    }
}
