package com.melvenia.phone.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Keeps the keyguard off while the service shows a display, also after the screen turns back on. */
final class ScreenReceiver extends BroadcastReceiver {
    private final ScreenOnOrOffService service;

    ScreenReceiver(ScreenOnOrOffService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.intent.action.SCREEN_ON".equals(intent.getAction()) && service.keyguardLock != null) {
            try {
                service.keyguardLock.disableKeyguard();
            } catch (Exception e) {
            }
        }
    }
}
