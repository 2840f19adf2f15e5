/*
 * Wakes the transaction service when connectivity returns. A single receiver, kept in a static
 * field, is registered at runtime for connectivity changes. On each change where ServiceManager
 * reports a connected network, it sends the same ACTION_ONALARM intent that the retry alarm uses.
 * The synchronized register and unregister calls keep at most one registration, and repeated calls
 * do nothing.
 */
package cn.quaveza.transaction.send2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * While MMS waits for a network: when one connects, the transaction service scans again.
 */
public class MmsSystemEventReceiver extends BroadcastReceiver {
    private static MmsSystemEventReceiver receiver;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that report a lost connection fall through without starting anything.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())
                && ServiceManager.get().hasNetwork(context)) {
            context.startService(new Intent("cn.quaveza.intent.action.ACTION_ONALARM")
                    .setClassName(context, TransactionScheduler.SERVICE));
        }
    }

    public static synchronized void registerForConnectionStateChanges(Context context) {
        if (receiver == null) {
            receiver = new MmsSystemEventReceiver();
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),
                    Context.RECEIVER_NOT_EXPORTED);
        }
    }

    public static synchronized void unRegisterForConnectionStateChanges(Context context) {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
