/*
 * Moves the radio selection of the dialog's CheckableItemAdapter to the tapped row and reports it
 * to the callback; tapping the row that is already selected does nothing. Without a callback, the
 * tap cancels the dialog.
 */
package com.renverix.commhelper.view.custom;

import android.view.View;
import android.widget.AdapterView;

final class SingleChoiceClickListener implements AdapterView.OnItemClickListener {
    final CommonDialog dialog;
    private final CommonDialog.OnDialogButtonListener callback;

    SingleChoiceClickListener(CommonDialog dialog,
                              CommonDialog.OnDialogButtonListener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        if (callback != null) {
            if (dialog.adapter.selected != i) {
                // The new row is checked before the old one is cleared: moving from 2 to 4 sets
                // flag 4, clears flag 2, then sets selected to 4; with selected at -1 there is no
                // old row.
                dialog.adapter.checkedStates[i] = true;
                if (dialog.adapter.selected != -1) {
                    dialog.adapter.checkedStates[dialog.adapter.selected] = false;
                }
                dialog.adapter.selected = i;
                dialog.adapter.notifyDataSetChanged();
                callback.onDialogButtonClick(dialog, i);
            }
        } else {
            dialog.cancel();
        }
    }
}
