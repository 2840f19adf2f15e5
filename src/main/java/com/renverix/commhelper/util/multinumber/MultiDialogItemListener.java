/*
 * Handles a click in the multi-number dialog: it takes the entry at the clicked position from the
 * list the dialog was filled with, logs its dial type, calls its composed number, then dismisses
 * the dialog.
 */
package com.renverix.commhelper.util.multinumber;

import android.content.Context;

import com.renverix.commhelper.bean.multinumber.MultipNumber;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.view.custom.CommonDialog;

import java.util.List;

final class MultiDialogItemListener implements CommonDialog.OnDialogButtonListener{
    private final Context context;
    private final CommonDialog dialog;
    private final List numbers;
    
    MultiDialogItemListener(List numbers, Context context, CommonDialog dialog) {
        this.numbers = numbers;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onDialogButtonClick(CommonDialog c, int position) {
        // The position is expected to lie within the list the dialog displayed.
        com.renverix.commhelper.bean.multinumber.MultipNumber mul = (MultipNumber)numbers.get(position);
        StatisiticUtil.functiontDial(context, mul.getDialType());
        PhoneInfoUtils.callPhone(context, mul.getMulitNumber());
        dialog.dismiss();
    }
}
