/*
 * Treats sensor readings as shakes when any of the three values is above 13 in magnitude. It then
 * replaces any pending message 0 on the activity's handler with one sent 500 ms later.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

final class RingToneShakeSensorListener implements SensorEventListener {
    final RingToneActivity activity;

    RingToneShakeSensorListener(RingToneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        float[] values = event.values;
        float x = values[0];
        float y = values[1];
        float z = values[2];
        // A shake is any axis exceeding the threshold; debounce before handling it
        if ((Math.abs(x) > 13.0F) || (Math.abs(y) > 13.0F) || Math.abs(z) > 13.0F) {
            // Removing the pending message first means a burst of strong readings gives one
            // handled shake, half a second after the last one.
            activity.handler.removeMessages(0);
            activity.handler.sendEmptyMessageDelayed(0, 500L);
        }
    }
}
