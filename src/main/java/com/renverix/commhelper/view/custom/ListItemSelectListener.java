/*
 * Sends the position of a tapped item to dialog.buttonListener, which is read at click time, so a
 * listener set later is still used; with none set, the dialog is dismissed and nothing is
 * reported.
 */
package com.renverix.commhelper.view.custom;

import android.view.View;
import android.widget.AdapterView;

final class ListItemSelectListener implements AdapterView.OnItemClickListener {
    final CommonDialog dialog;

    ListItemSelectListener(CommonDialog dialog) {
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
