/*
 * Routes a tapped option's position to the dialog's buttonListener in the id slot of
 * onDialogButtonClick, so positions 0, 1 and 2 arrive as those numbers; without a listener the
 * dialog is dismissed.
 */
package com.renverix.commhelper.view.custom;

import android.view.View;
import android.widget.AdapterView;

final class OptionItemClickListener implements AdapterView.OnItemClickListener {
    final CommonDialog dialog;

    OptionItemClickListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        if (dialog.buttonListener != null) {
            dialog.buttonListener.onDialogButtonClick(dialog, i);
        } else {
            dialog.dismiss();
        }
    }
}
