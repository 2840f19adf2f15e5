/*
 * Click handler that records a statistics event, then flips the keypress vibration flag, refreshes
 * its slider and saves the value under "dialup_pressDVibration".
 */
package com.renverix.commhelper.view.activity;

import android.view.View;

import com.renverix.commhelper.util.StatisiticUtil;

/**
 * 震动开关监听
 */
final class VibrationToggleListener implements View.OnClickListener {
    VibrationToggleListener(DialupSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        StatisiticUtil.functiontSatistics(this.activity,
                "setting_switch_vibration_press_button");
        // The flip comes before the slider update and the save so both use the new value.
        activity.pressVibrationOn = !activity.pressVibrationOn;
        activity.updateVibrationSlider();
        activity.prefsHelper.putBoolean(
                "dialup_pressDVibration",
                activity.pressVibrationOn);
    }

    private final DialupSetActivity activity;
}
