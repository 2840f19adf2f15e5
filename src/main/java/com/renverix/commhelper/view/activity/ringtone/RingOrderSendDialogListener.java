package com.renverix.commhelper.view.activity.ringtone;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.custom.CommonDialog;

/**
 * Confirms sending the tone to the chosen number. Only the left button sends.
 */
final class RingOrderSendDialogListener implements CommonDialog.OnDialogButtonListener
{
    final Ring_OrderActivity activity;

    RingOrderSendDialogListener(Ring_OrderActivity activity)
    {
        this.activity = activity;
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
