/*
 * Confirms deletion of one item in ColorPrintMyActivity's list, using the item position captured
 * when the listener was built.
 */
package com.renverix.commhelper.view.activity.colorprint;

import com.renverix.commhelper.view.custom.CommonDialog;

final class ColorPrintMyDeleteDialogListener implements CommonDialog.OnDialogButtonListener {

    final ColorPrintMyActivity activity;
    private final int position;

    @Override
    public final void onDialogButtonClick(CommonDialog dialog, int buttonId)
    {
        // buttonId is not checked, so any button calls deleteCaiyin for the stored position before
        // the dialog is cancelled.
        activity.factory.deleteCaiyin(position);
        dialog.cancel();
    }

    ColorPrintMyDeleteDialogListener(ColorPrintMyActivity colorPrintMyActivity, int itemPosition)
    {
        activity = colorPrintMyActivity;
        position = itemPosition;
    }
}
