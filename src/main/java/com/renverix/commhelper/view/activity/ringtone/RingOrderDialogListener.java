/*
 * Confirms a ringtone gift order. The dialog's left button calls submitPresent on the activity and
 * then dismisses the dialog, and other buttons are ignored here.
 */
package com.renverix.commhelper.view.activity.ringtone;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.custom.CommonDialog;

final class RingOrderDialogListener implements CommonDialog.OnDialogButtonListener
{
    final Ring_OrderActivity activity;

    RingOrderDialogListener(Ring_OrderActivity ring_OrderActivity)
    {
        activity = ring_OrderActivity;
    }

    @Override
    public void onDialogButtonClick(CommonDialog dialog, int buttonId)
    {

        if (R.id.btn_DlogLeft == buttonId)
        {

            activity.submitPresent();
            dialog.dismiss();
        }
    }
}
