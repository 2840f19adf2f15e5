/*
 * Stops a CommonDialog's countdown when the dialog is cancelled: onCancel logs to
 * CommonDialog.TAG, then cancels both the Timer and the CountdownTask given at construction.
 */
package com.renverix.commhelper.view.custom;

import android.content.DialogInterface;

import com.renverix.commhelper.util.LogUtils;

import java.util.Timer;

final class CancelDialogListener implements DialogInterface.OnCancelListener {
    final CommonDialog dialog;
    private final CommonDialog.CountdownTask dismissTask;
    private final Timer timer;

    CancelDialogListener(CommonDialog dialog, Timer timer,
                         CommonDialog.CountdownTask dismissTask) {
        this.dialog = dialog;
        this.timer = timer;
        this.dismissTask = dismissTask;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        LogUtils.d(CommonDialog.TAG, "\u62E8\u53F7\u5BF9\u8BDD\u6846\u6D88\u5931============onCancel=");
        // A cancelled java.util.Timer cannot schedule again, so a new countdown needs a new Timer.
        timer.cancel();
        dismissTask.cancel();
    }
}
