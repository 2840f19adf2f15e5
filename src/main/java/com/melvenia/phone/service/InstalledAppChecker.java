/*
 * Runs on checkThread. If a listed conflicting app is installed, it waits five seconds and then
 * posts message 4098 with the calling flag to the service handler, so ServiceHandlerCallback
 * rebuilds the call window. An interrupt during the wait, as from stopCheckThread on hang-up,
 * skips the message. When no app matches, it exits without posting.
 */
package com.melvenia.phone.service;

import android.content.Context;
import android.os.Message;

import com.melvenia.control.util.PrintLog;

final class InstalledAppChecker implements Runnable {


    @Override
    public final void run() {
        if (PhoneStartService.hasConflictingApp(context)) {
            PrintLog.i("LXJ", "检测结束了,有安装包存在");
            try {
                Thread.sleep(5000L);
                Message message = new Message();
                message.what = 4098;
                message.obj = isCalling;
                service.handler.sendMessage(message);
            } catch (InterruptedException e) {
                PrintLog.i("LXJ", "已经挂断了中断线程");
            }
        }

    }
    private final Context context;
    private final Boolean isCalling;
    final PhoneStartService service;

    InstalledAppChecker(PhoneStartService service, Context context, Boolean isCalling) {
        this.service = service;
        this.context = context;
        this.isCalling = isCalling;
    }
}
