/*
 * Handles confirmation of a ring purchase on the left button. A user with a valid ring tone gets a
 * ring status query first. A user who has only opened ring tone gets the order submitted and the
 * preview audio downloaded.
 */
package com.renverix.commhelper.view.activity.ringtone;

import com.renverix.commhelper.R;
import com.renverix.commhelper.constant.DownloadLauncher;
import com.renverix.commhelper.view.custom.CommonDialog;

final class RingOrderBuyDialogListener implements CommonDialog.OnDialogButtonListener {
    final Ring_OrderActivity activity;

    RingOrderBuyDialogListener(Ring_OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDialogButtonClick(CommonDialog dialog, int pos) {
        if (R.id.btn_DlogLeft == pos) {
            if (activity.userData.isValidRingTone()) {
                activity.queryRingStatusForOrder();
            } else if (activity.userData.isOpenRingTone()) {
                activity.submitOrder();
                DownloadLauncher.startDownload(activity, activity.toneInfo.getTonePreListenAddress(), activity.toneInfo.getToneName() + "-" + activity.toneInfo.getSingerName());
            }
            // The dialog is dismissed whichever branch ran, even when neither applied.
            dialog.dismiss();
        }
    }
}
