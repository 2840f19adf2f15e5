/*
 * Handles the left dialog button like the buy confirmation but without any download. A user with a
 * valid ring tone gets a ring status query, and one who has only opened ring tone gets the order
 * submitted. The dialog is then dismissed.
 */
package com.renverix.commhelper.view.activity.ringtone;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.custom.CommonDialog;

final class RingOrderOpenDialogListener implements CommonDialog.OnDialogButtonListener {
    final Ring_OrderActivity activity;

    RingOrderOpenDialogListener(Ring_OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDialogButtonClick(CommonDialog dialog, int pos) {
        if (R.id.btn_DlogLeft == pos) {
            if (activity.userData.isValidRingTone()) {
                activity.queryRingStatusForOrder();
            } else if (activity.userData.isOpenRingTone()) {
                activity.submitOrder();
            }
            dialog.dismiss();
        }
    }
}
