/*
 * Dialog button handler that marks the activity's current companyCode as loaded in the
 * CorpaddressDatabase singleton, whatever the which argument is.
 */
package com.renverix.commhelper.view.activity.center;

import com.renverix.commhelper.corpaddress.db.CorpaddressDatabase;
import com.renverix.commhelper.view.custom.CommonDialog;

final class ConfirmDialogListener implements CommonDialog.OnDialogButtonListener {
    final MyCenterActivity activity;

    ConfirmDialogListener(MyCenterActivity activity1) {
        this.activity = activity1;
    }

    @Override
    public final void onDialogButtonClick(CommonDialog dialog, int which) {
        CorpaddressDatabase.getInstance().markCompanyLoaded(this.activity.companyCode);
    }

}
