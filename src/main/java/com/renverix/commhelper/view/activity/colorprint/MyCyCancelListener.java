/*
 * Dialog listener for MyCyActivity that asks the print requester to open color print only when the
 * left button is pressed. Every button, the right one included, cancels the dialog.
 */
package com.renverix.commhelper.view.activity.colorprint;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.custom.CommonDialog;

final class MyCyCancelListener implements CommonDialog.OnDialogButtonListener {
    final MyCyActivity activity;

    @Override
    public final void onDialogButtonClick(CommonDialog dialog, int buttonId)
    {
        switch(buttonId)
        {
        case R.id.btn_DlogLeft://确定
            activity.printRequester.openColorPrint();
            break;
        default:
            break;
        }
        dialog.cancel();
    }

    MyCyCancelListener(MyCyActivity myCyActivity)
    {
        activity = myCyActivity;
    }
}
