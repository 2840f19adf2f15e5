/*
 * Closes the dialog on any button press, then reports the pressed button id to onItemAction with a
 * null value.
 */
package com.renverix.commhelper.util;

import com.renverix.commhelper.view.custom.CommonDialog;

final class ChoiceDialogListener implements CommonDialog.OnDialogButtonListener {

    private final CommonDialog.OnItemActionListener callback;

    ChoiceDialogListener(CommonDialog.OnItemActionListener callback) {
        this.callback = callback;
    }

    @Override
    public void onDialogButtonClick(CommonDialog dialog, int rsId) {
        // Dismissing first means the callback always runs with the dialog already closed.
        dialog.dismiss();
        this.callback.onItemAction(rsId, null);

    }

}
