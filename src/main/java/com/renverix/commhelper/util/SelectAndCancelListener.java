/*
 * Passes the pressed button id to the SMS load callback, then cancels the dialog saved at
 * construction. With a null callback nothing happens and that dialog stays open.
 */
package com.renverix.commhelper.util;

import com.renverix.commhelper.components.SmsLoadCallback;
import com.renverix.commhelper.view.custom.CommonDialog;

final class SelectAndCancelListener implements CommonDialog.OnDialogButtonListener {

    private final SmsLoadCallback listener;
    private final CommonDialog dialog;

    SelectAndCancelListener(SmsLoadCallback listener, CommonDialog dialog) {
        super();
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onDialogButtonClick(CommonDialog dialog, int rsId) {
        if(this.listener != null){
            this.listener.onInitFinished(rsId);
            // The dialog cancelled here is the stored field, which may be a different object from
            // the dialog argument.
            this.dialog.cancel();
        }

    }

}
