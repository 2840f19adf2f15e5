/*
 * Click handler that flips the activity's colour-print flag. It then pushes the new value to
 * caiYinBiz, to the "dialup_isColorprint" preference and to the colour-print slider image, in that
 * order.
 */
package com.renverix.commhelper.view.activity;

import android.view.View;

import com.renverix.commhelper.components.PreferenceHelper;

/**
 * 彩印开关监听
 */
final class ColorPrintToggleListener implements View.OnClickListener {
    ColorPrintToggleListener(DialupSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Every later step reads this field, so the flip must come first.
        this.activity.colorPrintEnabled = !this.activity.colorPrintEnabled;
        this.activity.caiYinBiz
                .setShowingOpenOrClose(this.activity.colorPrintEnabled);
        PreferenceHelper.getInstance().putBoolean(
                "dialup_isColorprint",
                this.activity.colorPrintEnabled);
        DialupSetActivity.setSliderBackground(this.activity.colorPrintImage,
                this.activity.colorPrintEnabled);
    }

    private final DialupSetActivity activity;
}
