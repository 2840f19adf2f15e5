package com.melvenia.phone.service;

import com.melvenia.control.util.PrintLog;

/**
 * Sleeps 60 seconds on timeoutThread, then posts 4097 only if isClosed is still true; an interrupt
 * from stopTimeoutThread ends the thread with a log and no message.
 */
final class TimeoutTask implements Runnable {

    final PhoneStartService service;

    TimeoutTask(PhoneStartService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(60000L);
            if (PhoneStartService.isClosed) {
                service.handler.sendEmptyMessage(4097);
            }
        } catch (InterruptedException e) {
            PrintLog.i("LXJ", "中断线程");
        }
    }

}
