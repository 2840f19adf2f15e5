/*
 * Runnable that marks every SMS read through SmsUtil.updateAllSmsReadStatus and then, if a handler
 * was supplied, posts message 2 to it.
 */
package com.renverix.commhelper.util.sms;

import android.content.Context;
import android.os.Handler;

final class UpdateSmsReadStatusTask implements Runnable {
    UpdateSmsReadStatusTask(Context context, Handler handler) {
        super();
        this.context = context;
        this.handler = handler;
    }

    private final Context context;
    private final Handler handler;

    public void run() {
        SmsUtil.updateAllSmsReadStatus(context);
        // Uses the same code 2 as Update139EmailReadStatusTask, so one handler cannot tell from
        // the code alone which of the two finished.
        if (handler != null)
            handler.sendEmptyMessage(2);
    }
}
