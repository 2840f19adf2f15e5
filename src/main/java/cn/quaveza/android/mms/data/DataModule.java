package cn.quaveza.android.mms.data;

import android.content.Context;

import cn.quaveza.mms.MessageStore;

/**
 * Opens the MMS record store when the app starts.
 */
public final class DataModule {
    public static void init(Context ctx) {
        new MessageStore(ctx);
    }
}
