/*
 * On any button press, reports choice 1 to the SMS load callback no matter which button it was. A
 * null callback makes this do nothing, and the dialog is never dismissed here.
 */
package com.renverix.commhelper.util;

import com.renverix.commhelper.components.SmsLoadCallback;
import com.renverix.commhelper.view.custom.CommonDialog;

final class SelectSecondListener implements CommonDialog.OnDialogButtonListener {

    private final SmsLoadCallback listener;

    SelectSecondListener(SmsLoadCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onDialogButtonClick(CommonDialog dialog, int rsId) {
        if(this.listener != null){
            this.listener.onInitFinished(1);
        }

    }

}
