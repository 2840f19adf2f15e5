/*
 * Passes a tapped row's position to the dialog's buttonListener in place of a button id. With a
 * listener set, the dialog stays open unless the listener closes it; with none, the tap just
 * dismisses it.
 */
package com.renverix.commhelper.view.custom;

import android.view.View;
import android.widget.AdapterView;

final class ListItemClickListener implements AdapterView.OnItemClickListener {
    final CommonDialog dialog;

    ListItemClickListener(CommonDialog dialog) {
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
