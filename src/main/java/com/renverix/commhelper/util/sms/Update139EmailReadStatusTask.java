/*
 * Runnable that calls SmsUtil.updateAll139EmailBoxReadStatus, then posts message 2 to the handler
 * if one was given.
 */
package com.renverix.commhelper.util.sms;

import android.content.Context;
import android.os.Handler;

final class Update139EmailReadStatusTask implements Runnable {
    private final Context context;
    private final Handler handler;
    Update139EmailReadStatusTask(Context context, Handler handler) {
        super();
        this.context = context;
        this.handler = handler;
    }

    public final void run() {
        SmsUtil.updateAll139EmailBoxReadStatus(context);
        // The message goes out only after the update returns, so a receiver runs after it; a null
        // handler skips it.
        if (handler != null)
            handler.sendEmptyMessage(2);
    }
}
