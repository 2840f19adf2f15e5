/*
 * Handles the cancel button of the phone or SMS ringtone confirm dialog by clearing the tick the
 * user placed on the checkbox, then closing the dialog.
 */
package com.renverix.commhelper.view.activity.ringtone.adapter;

import android.widget.CheckBox;

import com.renverix.commhelper.view.custom.CommonDialog;

final class CancelDialogCallback implements CommonDialog.OnDialogButtonListener {
    final RingtoneMyAdapter adapter;
    private final CheckBox checkBox;

    CancelDialogCallback(RingtoneMyAdapter adapter, CheckBox checkBox) {
        this.adapter = adapter;
        this.checkBox = checkBox;
    }

    @Override
    public final void onDialogButtonClick(CommonDialog dialog, int which) {
        // The box was ticked by the tap that opened the dialog, so cancelling has to undo it.
        checkBox.setChecked(false);
        dialog.dismiss();
    }
}
