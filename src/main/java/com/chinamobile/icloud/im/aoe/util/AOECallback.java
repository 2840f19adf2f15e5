/*
 * Receives the AOE SDK's callbacks and passes each one, with its arguments unchanged, to the
 * AOEServiceHelper got for the stored context; for onNotifyData it returns whatever message the
 * helper builds.
 */
package com.chinamobile.icloud.im.aoe.util;

import android.content.Context;

import com.chinamobile.icloud.im.aoe.mode.AoiMessage;
import com.cmcc.aoe.sdk.AoiCallback;

/** Hands the AOE SDK's callbacks to the helper. */
public class AOECallback implements AoiCallback {
    /**
     * Kept so the helper is looked up afresh through getInstance on every callback rather than
     * held here.
     */
    private final Context context;

    public AOECallback(Context context) {
        this.context = context;
    }

    public void onInit(int resultCode) {
        AOEServiceHelper.getInstance(context).onInit(resultCode);
    }

    public void onRegister(int resultCode, String token) {
        AOEServiceHelper.getInstance(context).onRegister(resultCode, token);
    }

    public AoiMessage onNotifyData(int resultCode, byte[] data) {
        return AOEServiceHelper.getInstance(context).onNotifyData(resultCode, data);
    }

    public void onPostData(int resultCode, byte[] data) {
        AOEServiceHelper.getInstance(context).onPostData(resultCode, data);
    }
}
