/*
 * Wakes the screen and disables the keyguard when started with "isshow" true, and undoes this on
 * any other start with extras or on destroy. A show request acquires a full wake lock, registers
 * ProximityListener on the proximity sensor and disables the keyguard. A hide request calls
 * releaseScreenLocks. The locks are kept in fields so a later start or onDestroy can release what
 * an earlier start took.
 */
package com.melvenia.phone.service;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;

public class ScreenOnOrOffService extends Service {

    SensorManager sensorManager = null;
    Sensor proximitySensor;
    /**
     * Set by ProximityListener, not by this class; it is null until the first proximity event
     * after a show request.
     */
    PowerManager.WakeLock wakeLock = null;
    PowerManager.WakeLock screenLock = null;
    KeyguardManager keyguardManager = null;
    KeyguardManager.KeyguardLock keyguardLock = null;
    private final BroadcastReceiver screenReceiver = new ScreenReceiver(this);

    private SensorEventListener sensorListener = new ProximityListener(this);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.SCREEN_OFF");
        filter.addAction("android.intent.action.SCREEN_ON");
        this.registerReceiver(screenReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A sticky restart gives a null intent and a start without extras gives a null bundle;
        // both do nothing.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                boolean isshow = bundle.getBoolean("isshow");
                // Only matters on a hide request; when true, the hide keeps the screen lock and
                // the keyguard state.
                boolean isNewSMS = bundle.getBoolean("isNewSMS");
                if (isshow) {
                    try {
                        PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
                        // ACQUIRE_CAUSES_WAKEUP makes the full wake lock turn the screen on as
                        // soon as it is acquired. A lock left by an earlier start is released first.
                        if (screenLock != null) {
                            screenLock.release();
                        }
                        screenLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, ""); //点亮屏幕
                        screenLock.acquire();

                        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE); //距离传感器
                        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
                        // SENSOR_DELAY_GAME delivers events at a fast rate, so ProximityListener
                        // takes its lock soon after the screen is woken.
                        sensorManager.registerListener(sensorListener, proximitySensor, SensorManager.SENSOR_DELAY_GAME);

                        keyguardManager = (KeyguardManager) this.getSystemService(Context.KEYGUARD_SERVICE); //解锁键盘
                        // An earlier start's keyguard lock is reused, so one reenable undoes it.
                        if (keyguardLock == null) {
                            keyguardLock = keyguardManager.newKeyguardLock("unLock");
                        }
                        keyguardLock.disableKeyguard();
                    } catch (Exception e) {

                    }

                } else {
                    // With isNewSMS true only the sensor listener is removed; the wake locks and
                    // the disabled keyguard stay in place.
                    releaseScreenLocks(isNewSMS);
                }
            }
        }

        // START_STICKY, which is why a null intent is tolerated above.
        return 1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing false releases every lock, not only the sensor listener.
        releaseScreenLocks(false);
    }

    /**
     * Each lock is nulled after release, so a hide followed by onDestroy does not release or
     * reenable the same lock twice.
     */
    private void releaseScreenLocks(boolean isNewSMS) {
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
        if (!isNewSMS) {
            if (wakeLock != null) {
                wakeLock.release();
                wakeLock = null;
            }
            if (screenLock != null) {
                screenLock.release();
                screenLock = null;
            }
            if (keyguardLock != null) {
                keyguardLock.reenableKeyguard();
                keyguardLock = null;
            }
        }
    }
}
