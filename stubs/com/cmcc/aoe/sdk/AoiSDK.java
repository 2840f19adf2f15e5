// Stand-in for the carrier's AOE push SDK (com.cmcc.aoe.sdk, not served). The SDK starts locally (onInit 0);
// its push gateway can't be reached here, so registration and uplink data answer ERROR_NETWORK through the
// callback, on the main thread.
package com.cmcc.aoe.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AoiSDK {
    public static final int ERROR_NETWORK = -1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AoiCallback callback;

    public void init(Context context, String appId, final AoiCallback callback) {
        this.callback = callback;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onInit(0);
                callback.onRegister(ERROR_NETWORK, null);
            }
        });
    }

    public void postData(byte[] data) {
        final AoiCallback cb = callback;
        if (cb == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                cb.onPostData(ERROR_NETWORK, null);
            }
        });
    }
}
