/*
 * Dialog button handler that moves the default SMS app setting one way or the other, chosen once
 * by readFlag at construction, then reports the choice through an optional SmsLoadCallback.
 */
package com.renverix.commhelper.util.sms;

import android.content.Context;

import com.renverix.commhelper.components.SmsLoadCallback;
import com.renverix.commhelper.view.custom.CommonDialog;

final class DefaultSmsAppListener implements CommonDialog.OnDialogButtonListener {
    private final boolean readFlag;
    private final Context context;
    private final SmsLoadCallback callback;
    DefaultSmsAppListener(boolean readFlag, Context context, SmsLoadCallback callback) {
        this.readFlag = readFlag;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onDialogButtonClick(CommonDialog dialog, int which) {
        // True selects setDefaultSmsAPP2Commhelper and reports 1; false selects
        // setDefaultSmsAPP2System and reports 0. With a null callback only the setting changes.
        if (readFlag) {
            SmsUtil.setDefaultSmsAPP2Commhelper(context);
            if (callback != null) {
                callback.onInitFinished(1);
            }
        } else {
            SmsUtil.setDefaultSmsAPP2System(context);
            if (callback != null) {
                callback.onInitFinished(0);
            }
        }
    }
}
