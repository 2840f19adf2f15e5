package com.renverix.commhelper.view.activity.ringtone;

import android.support.v4.view.ViewPager;

final class RingTonePageChangeListener implements ViewPager.OnPageChangeListener {
    final RingToneActivity activity;

    RingTonePageChangeListener(RingToneActivity activity) {
        this.activity = activity;
    }

    public final void onPageScrollStateChanged(int paramInt) {
    }

    public final void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {
    }

    public final void onPageSelected(int paramInt) {
        // The view count is read on every selection, so the indicator follows the current number
        // of pages.
        activity.screenIndicator.setScreen(paramInt, activity.views.size());
    }
}
