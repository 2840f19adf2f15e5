/*
 * Keeps the screen indicator in step with the pager, passing the selected position and the number
 * of pages in views.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.support.v4.view.ViewPager;

final class RingTonePageChangeListener implements ViewPager.OnPageChangeListener {
    final RingToneActivity activity;

    RingTonePageChangeListener(RingToneActivity activity) {
        this.activity = activity;
    }

    /**
     * Scroll state and offsets are ignored; the indicator moves only when a page is selected.
     */
    public final void onPageScrollStateChanged(int state) {
    }

    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public final void onPageSelected(int position) {
        activity.screenIndicator.setScreen(position, activity.views.size());
    }
}
