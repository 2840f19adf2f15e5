/*
 * Reads the subscriber identity from the telephony service and returns an empty string if any
 * exception occurs, such as a missing permission. The platform call itself may also return null.
 */
package com.b.a.telecom;

import android.content.Context;
import android.telephony.TelephonyManager;

public class ImsiProvider {
    private static final String TAG = ImsiProvider.class.getSimpleName();

    public static String getImsi(Context context) {
        String imsi = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imsi = tm.getSubscriberId();
            Logger.info(TAG, "imsi read");
        } catch (Exception e) {
        }
        return imsi;
    }
}
