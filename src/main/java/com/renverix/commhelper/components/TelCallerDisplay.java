/*
 * Tracks outgoing calls and, when the preference allows, starts a vibration task once the line
 * goes off-hook. An outgoing-call broadcast gives the dialled number to a shared
 * PhoneStateMonitor, registers it for call-state changes and sets a static flag. The next
 * phone-state broadcast clears the flag and, if the phone is off-hook, runs CallVibrateMonitor on
 * a new thread. Any other broadcast also clears the flag, and registers the monitor if none exists
 * yet and the phone is not idle.
 */
package com.renverix.commhelper.components;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

// 去电接收类
public class TelCallerDisplay extends BroadcastReceiver {

    /**
     * An instance field, so it lives only for this broadcast; the number is passed on to the
     * monitor at once.
     */
    private String outgoingNumber;
    private static boolean outgoingCallInProgress = false;
    /**
     * Static and created on first need with that broadcast's context, then reused, so every later
     * outgoing call updates the same listener.
     */
    private static PhoneStateListener phoneListener;

    /**
     * 处理接受到的广播
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        // 去电时
        if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
            Log.e(TelephonyManager.ACTION_PHONE_STATE_CHANGED, "===============去电===============");
            outgoingNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);

            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (phoneListener == null) {
                phoneListener = new PhoneStateMonitor(context);
            }
            ((PhoneStateMonitor) phoneListener).setNumber(outgoingNumber);
            tm.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
            outgoingCallInProgress = true;

            // 接去电时
        } else if (outgoingCallInProgress && TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) {
            // The flag is cleared first, so only the first phone-state broadcast after dialling
            // can start vibration.
            outgoingCallInProgress = false;
            Log.e(TelephonyManager.ACTION_PHONE_STATE_CHANGED, "===============线路连接===============");
            // 若选择去电振动模式，则去电时振动
            PreferenceHelper.getInstance();
            // An unset preference counts as on.
            boolean isDVibration = PreferenceHelper.getBoolean("dialup_isDVibration", true);

            if (isDVibration) {
                TelephonyManager tm2 = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // Vibration starts only if the phone is off-hook when this broadcast is handled.
                if (tm2.getCallState() == TelephonyManager.CALL_STATE_OFFHOOK) {
                    new Thread(new CallVibrateMonitor(context)).start();
                }
            }
        } else {
            Log.e(TelephonyManager.ACTION_PHONE_STATE_CHANGED, "===============来电===============");
            outgoingCallInProgress = false;
            TelephonyManager telManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // The monitor is registered here only when none exists and a call is active; an
            // existing monitor is left as it is.
            if (phoneListener == null && telManager.getCallState() != TelephonyManager.CALL_STATE_IDLE) {
                phoneListener = new PhoneStateMonitor(context);
                telManager.listen(phoneListener,
                        PhoneStateListener.LISTEN_CALL_STATE);
            }
        }
    }
}
