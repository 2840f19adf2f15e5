/*
 * Forwards every dialog button press to the item callback's onItemAction, passing the button id
 * and the value fixed at construction.
 */
package com.renverix.commhelper.util;

import com.renverix.commhelper.view.custom.CommonDialog;

final class ChoiceClickListener implements CommonDialog.OnDialogButtonListener {

    private final CommonDialog.OnItemActionListener callback;
    private final String value;

    ChoiceClickListener(CommonDialog.OnItemActionListener callback, String value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public void onDialogButtonClick(CommonDialog dialog, int rsId) {
        // This listener does not dismiss the dialog, whichever button was pressed.
        this.callback.onItemAction(rsId, this.value);

    }

}
