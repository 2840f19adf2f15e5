/*
 * Handles a debounced shake on the ring tone screen. It vibrates, records a statistic, picks a
 * random chart other than the current one and loads that chart's songs. Nothing happens until
 * chartSongs has been set.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.os.Handler;
import android.os.Message;

import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.StatisiticUtil;

final class RingToneShakeHandler extends Handler {
    final RingToneActivity activity;

    RingToneShakeHandler(RingToneActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message msg) {
        if (activity.chartSongs != null) {
            activity.vibrator.vibrate(200L);
            StatisiticUtil.functiontSatistics(activity, "ringtone_shark");
            // Math.random() is below 1, so the index runs from 0 to size minus 1. With 5 charts, a
            // value of 0.73 gives 3.
            int i = (int) (Math.random() * activity.chartSongs.size());
            LogUtils.i("wsx", "---index = " + i);
            LogUtils.i("wsx", "---mNowRankIndex0 = " + activity.currentIndex);
            // Always move to a different chart than the current one
            if (i == activity.currentIndex) {
                int tmp = activity.currentIndex;
                // Steps forward with wrap-around, so with 5 charts and current 4 the result is 0.
                // With a single chart the index stays 0.
                activity.currentIndex = (tmp + 1) % activity.chartSongs.size();
            } else {
                activity.currentIndex = i;
            }
            LogUtils.i("wsx", "---mNowRankIndex1 = " + activity.currentIndex);
            if (activity.chartSongs != null) {
                LogUtils.i("wsx", "---size = " + activity.chartSongs.size());
                LogUtils.i("wsx", "---chartcode = " + activity.chartSongs.get(activity.currentIndex).getChartCode());
                activity.loadMusicsByChartId(activity.chartSongs.get(activity.currentIndex).getChartCode());
            }
        }
    }
}
