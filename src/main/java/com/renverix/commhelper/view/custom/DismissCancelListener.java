/*
 * Stops a CommonDialog's countdown when the dialog is dismissed: it logs to CommonDialog.TAG and
 * cancels the Timer and the CountdownTask given at construction, the same work
 * CancelDialogListener does on cancel.
 */
package com.renverix.commhelper.view.custom;

import android.content.DialogInterface;

import com.renverix.commhelper.util.LogUtils;

import java.util.Timer;

final class DismissCancelListener implements DialogInterface.OnDismissListener {
    final CommonDialog dialog;
    private final CommonDialog.CountdownTask dismissTask;
    private final Timer timer;

    DismissCancelListener(CommonDialog dialog, Timer timer,
                          CommonDialog.CountdownTask dismissTask) {
        this.dialog = dialog;
        this.timer = timer;
        this.dismissTask = dismissTask;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        LogUtils.d(CommonDialog.TAG, "\u62E8\u53F7\u5BF9\u8BDD\u6846\u6D88\u5931============onDismiss=");
        // A second Timer.cancel has no effect, so this may run after the cancel listener has
        // already stopped the timer.
        timer.cancel();
        dismissTask.cancel();
    }
}
