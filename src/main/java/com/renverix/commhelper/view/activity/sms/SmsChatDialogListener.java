package com.renverix.commhelper.view.activity.sms;

import com.renverix.commhelper.view.custom.CommonDialog;

final class SmsChatDialogListener implements CommonDialog.OnDialogButtonListener {

    final SmsChatActivity activity;

    SmsChatDialogListener(final SmsChatActivity activity) {
        this.activity = activity;
    }

    /**
     * Every button closes activity.bigEditDialog; the clicked dialog closes itself. The button id is ignored.
     */
    @Override
    public void onDialogButtonClick(CommonDialog dialog, int bid) {
        this.activity.bigEditDialog.dismiss();
    }

}
