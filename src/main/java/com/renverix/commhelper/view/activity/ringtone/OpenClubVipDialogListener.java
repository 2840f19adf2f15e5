/*
 * Handles the club VIP dialog buttons. The left button asks the business helper to add the user to
 * the club. Every button, including the left one, then cancels the dialog.
 */
package com.renverix.commhelper.view.activity.ringtone;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.custom.CommonDialog;

final class OpenClubVipDialogListener implements CommonDialog.OnDialogButtonListener {
    final OpenClubUserVIPActivity activity;

    OpenClubVipDialogListener(OpenClubUserVIPActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDialogButtonClick(CommonDialog dialog, int resId) {
        switch (resId) {
            case R.id.btn_DlogLeft:
                activity.businessHelper.addClubUser();
                break;
            default:
                break;
        }
        dialog.cancel();
    }
}
