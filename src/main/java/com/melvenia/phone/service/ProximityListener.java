package com.melvenia.phone.service;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.PowerManager;

final class ProximityListener implements SensorEventListener {

    final ScreenOnOrOffService service;

    ProximityListener(ScreenOnOrOffService screenoronoffservice) {
        service = screenoronoffservice;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorevent) {
        // Acts only while the service holds no wake lock, so repeated sensor events create one
        // lock at most. This lock turns the screen off while something is near the sensor, e.g.
        // the phone held at the ear.
        if (sensorevent.values != null && sensorevent.sensor.getType() == Sensor.TYPE_PROXIMITY
                && service.wakeLock == null) {
            try {
                PowerManager powermanager = (PowerManager) service.getSystemService(Context.POWER_SERVICE);
                service.wakeLock = powermanager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK,
                                                            "TelPhoneStatusActivity");
                service.wakeLock.acquire();
            } catch (Exception exception) {
            }
        }
    }
}
