/*
 * Runs SmsUpdater.loadSms, the load without a callback, on its thread.
 */
package com.renverix.commhelper.components;

final class SmsRefreshRunnable implements Runnable {

    @Override
    public final void run() {
        SmsUpdater.loadSms();
    }
}
