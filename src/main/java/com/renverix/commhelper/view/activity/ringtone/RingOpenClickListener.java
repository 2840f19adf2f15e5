/*
 * Handles the register button on the ring opening screen. After recording a statistic, it checks
 * the entered phone number and password and then the agreement checkbox. Only when both pass does
 * it show a confirmation dialog, whose listener performs the opening.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.ringtone.RingUtil;
import com.renverix.commhelper.view.custom.CommonDialog;

final class RingOpenClickListener implements android.view.View.OnClickListener {
    final Ring_OpenActivity activity;

    RingOpenClickListener(Ring_OpenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        StatisiticUtil.functiontSatistics(activity, "myringtone_register_ringtone");
        // RingUtil.isEnoughLength decides which input lengths count as enough. Failing it shows
        // the enter-number toast.
        if (RingUtil.isEnoughLength(activity.phoneNumEdit.getText().toString(), activity.passwordEdit.getText().toString())) {
            if (activity.checkBox.isChecked()) {
                // The dialog is built once and kept on the activity, so later clicks reuse the
                // same dialog and listener.
                if (activity.dialog5 == null) {
                    activity.dialog5 = new CommonDialog(activity).setMessageRes(R.string.str_is_open_ringtoen).setRightButtonRes(R.string.cenal)
                            .setLeftButtonRes(R.string.sure).setDialogListener(new RingOpenDialogListener(this));
                }
                activity.dialog5.show();
            } else {
                CommonUtil.showToastInfo(R.string.str_read_deal, activity);
            }
        } else {
            CommonUtil.showToastInfo(R.string.strPleaseInputNumber, activity);
        }
    }
}
