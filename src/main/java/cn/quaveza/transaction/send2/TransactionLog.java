package cn.quaveza.transaction.send2;

import android.util.Log;

/**
 * Log of the MMS transaction steps.
 */
public final class TransactionLog {
    public static void log(String step, String message) {
        Log.d("QttTransaction", step + ": " + message);
    }
}
