/*
 * Relays a dialog's confirm choice to an item callback: only the left button passes the stored
 * string array to onItemClick, and every button press ends with the dialog dismissed.
 */
package com.renverix.commhelper.util;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.custom.CommonDialog;

final class ArrayDialogListener implements CommonDialog.OnDialogButtonListener {

    private final CommonDialog.OnItemActionListener callback;
    private final String[] values;

    ArrayDialogListener(CommonDialog.OnItemActionListener callback, String[] values) {
        this.callback = callback;
        this.values = values;
    }

    @Override
    public void onDialogButtonClick(CommonDialog dialog, int rsId) {
        if (rsId == R.id.btn_DlogLeft) {
            try {
                // Callback failures are printed and swallowed so the dismiss below still runs.
                this.callback.onItemClick(this.values);
            } catch (Exception e) {
                e.printStackTrace();

            }

        }
        dialog.dismiss();

    }

}
