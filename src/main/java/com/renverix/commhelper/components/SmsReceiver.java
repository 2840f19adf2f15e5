/*
 * Forwards broadcasts to SmsReceiverService while holding a shared partial wake lock, which the
 * service lets go of after its last start is finished. Every action except SMS_RECEIVED is
 * readdressed to the service, with this broadcast's result code added as the "result" extra. The
 * static lock and wake lock tie onReceive to finishStartingService.
 */
package com.renverix.commhelper.components;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

// 收短信相关类
public class SmsReceiver extends BroadcastReceiver {

    /**
     * 返回SmsReceiver类单例模式
     */
    public static SmsReceiver getInstance() {
        if (instance == null)
            instance = new SmsReceiver();
        return instance;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // SMS_RECEIVED is not handled here
        if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
            return;
        }
        // The intent keeps its action and extras but now targets the service, whose handler reads
        // the result code as the send outcome.
        intent.setClass(context, SmsReceiverService.class);
        intent.putExtra("result", getResultCode());
        synchronized (lock) {
            if (wakeLock == null) {
                // Wake lock will be released after a complete handler of
                // SmsReceiverService.
                PowerManager pm = (PowerManager) context
                        .getSystemService(Context.POWER_SERVICE);
                wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                        "StartingAlertService");
                wakeLock.setReferenceCounted(false);
            }
            wakeLock.acquire();
            context.startService(intent);
        }
    }

    /**
     * Stops the service and releases the wake lock if the service was stopped.
     *
     * @param service
     * @param startId
     */
    public static void finishStartingService(Service service, int startId) {
        synchronized (lock) {
            if (wakeLock != null) {
                // stopSelfResult is true only when startId is the most recent start, so the lock
                // is held until the last queued start is handled. A single release then clears
                // every acquire, because the lock is not reference-counted.
                if (service.stopSelfResult(startId)) {
                    wakeLock.release();
                }
            }
        }
    }

    private static SmsReceiver instance;
    static PowerManager.WakeLock wakeLock;
    static final Object lock = new Object();

}
