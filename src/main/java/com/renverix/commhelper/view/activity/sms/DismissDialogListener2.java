/*
 * Any button of the attached dialog dismisses the activity's bigEditDialog, whichever button was
 * pressed. A null bigEditDialog leaves nothing to do.
 */
package com.renverix.commhelper.view.activity.sms;

import com.renverix.commhelper.view.custom.CommonDialog;

final class DismissDialogListener2 implements CommonDialog.OnDialogButtonListener {
    final SmsCreateMessage activity;

    public void onDialogButtonClick(CommonDialog dialog,
                                    int buttonId) {
        if (activity.bigEditDialog != null) {
            activity.bigEditDialog.dismiss();
        }
    }

    DismissDialogListener2(SmsCreateMessage activity) {
        super();
        this.activity = activity;
    }
}
