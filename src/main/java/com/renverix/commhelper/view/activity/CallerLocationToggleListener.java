/*
 * Click handler that records a statistics event, then flips the activity's caller-location flag,
 * refreshes its slider and saves the new value under "dialup_isCallerLoc".
 */
package com.renverix.commhelper.view.activity;

import android.view.View;

import com.renverix.commhelper.util.StatisiticUtil;

/**
 * 号码归属地开关监听
 */
final class CallerLocationToggleListener implements View.OnClickListener {
    CallerLocationToggleListener(DialupSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        StatisiticUtil.functiontSatistics(this.activity,
                "setting_switch_phone_attribution");
        // The flag is flipped first so the slider update and the save both see the new value.
        activity.callerLocEnabled = !activity.callerLocEnabled;
        activity.updateCallerLocSlider();
        activity.prefsHelper.putBoolean(
                "dialup_isCallerLoc",
                activity.callerLocEnabled);
    }

    private final DialupSetActivity activity;
}
