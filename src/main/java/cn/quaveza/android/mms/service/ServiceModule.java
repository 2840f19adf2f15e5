package cn.quaveza.android.mms.service;

import android.content.Context;

import cn.quaveza.transaction.send2.TransactionScheduler;

/**
 * When the app starts, MMS still pending get their alarm for the transaction service.
 */
public final class ServiceModule {
    public static void init(Context ctx) {
        TransactionScheduler.scheduleNext(ctx);
    }
}
