/*
 * Single-action menu that deletes one MMS through the callback form of SmsUtil.deleteMms, passing
 * the caller's SmsLoadCallback along; any other row only closes the dialog.
 */
package com.renverix.commhelper.util.sms;

import android.app.Activity;

import com.renverix.commhelper.components.SmsLoadCallback;
import com.renverix.commhelper.view.custom.CommonDialog;

final class MmsDeleteListener implements CommonDialog.OnDialogButtonListener {
    private final long mmsId;
    private final Activity activity;
    private final SmsLoadCallback callback;
    MmsDeleteListener(long mmsId, Activity activity, SmsLoadCallback callback) {
        this.mmsId = mmsId;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onDialogButtonClick(CommonDialog dialog, int which) {
        if (which == 0) {
            // The long id is converted to its decimal string, the form deleteMms takes.
            SmsUtil.deleteMms(String
                    .valueOf(mmsId), activity,
                    callback);
        }
        dialog.dismiss();
    }
}
