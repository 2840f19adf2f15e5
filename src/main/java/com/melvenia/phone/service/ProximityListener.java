package com.melvenia.phone.service;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.PowerManager;

/**
 * Acquires a proximity screen-off wake lock on the first proximity event after
 * ScreenOnOrOffService registers this listener, so covering the sensor turns the screen off. The
 * lock is stored in the service's wakeLock field, and the null check ignores later events until
 * releaseScreenLocks clears the field. Failures to create or acquire the lock are swallowed.
 */
final class ProximityListener implements SensorEventListener {

    final ScreenOnOrOffService service;

    ProximityListener(ScreenOnOrOffService service) {
        this.service = service;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (event.values != null && event.sensor.getType() == Sensor.TYPE_PROXIMITY
                && service.wakeLock == null) {
            try {
                PowerManager powerManager = (PowerManager) service.getSystemService(Context.POWER_SERVICE);
                service.wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK,
                                                            "TelPhoneStatusActivity");
                service.wakeLock.acquire();
            } catch (Exception exception) {
            }
        }
    }
}
