/*
 * Runs SmsUpdater's SMS load on whatever thread executes it, passing the callback through
 * unchanged.
 */
package com.renverix.commhelper.components;

final class SmsLoadRunnable implements Runnable {
    private final SmsLoadCallback callback;

    SmsLoadRunnable(SmsLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        SmsUpdater.loadSmsWithCallback(callback);
    }
}
