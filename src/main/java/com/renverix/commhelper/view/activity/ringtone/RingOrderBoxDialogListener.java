/*
 * Confirms a tone-box order. Only the dialog's left button calls orderToneBox on the activity and
 * then dismisses the dialog.
 */
package com.renverix.commhelper.view.activity.ringtone;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.custom.CommonDialog;

final class RingOrderBoxDialogListener implements CommonDialog.OnDialogButtonListener
{
    final Ring_OrderBoxActivity activity;

    RingOrderBoxDialogListener(Ring_OrderBoxActivity ring_OrderBoxActivity)
    {
        activity = ring_OrderBoxActivity;
    }

    @Override
    public void onDialogButtonClick(CommonDialog dialog, int buttonId)
    {

        if (R.id.btn_DlogLeft == buttonId)
        {

            activity.orderToneBox();
            dialog.dismiss();
        }
    }
}
