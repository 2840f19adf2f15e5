/*
 * Reports a tap on the dialog's right button to the callback with the id btn_DlogRight and then
 * dismisses the dialog, so the callback runs while the dialog is still showing.
 */
package com.renverix.commhelper.view.custom;

import android.view.View;

import com.renverix.commhelper.R;

final class RightButtonClickListener implements android.view.View.OnClickListener {
    final CommonDialog dialog;
    private final CommonDialog.OnDialogButtonListener callback;

    RightButtonClickListener(CommonDialog dialog,
                             CommonDialog.OnDialogButtonListener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        callback.onDialogButtonClick(dialog, R.id.btn_DlogRight);
        dialog.dismiss();
    }
}
