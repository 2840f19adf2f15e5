/*
 * Fills the ring tone screen's rank tabs from the music SDK chart list. With at least four charts,
 * it stores them on the activity and labels each rank layout with a chart name. Each layout is
 * tagged with a banner holding the chart's name and code, and the current chart's songs are then
 * loaded. Fewer charts, or any exception, hide the rank area.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.util.Log;
import android.view.View;

import com.renverix.commhelper.bean.ringtone.RingBanner_info;
import com.renverix.commhelper.util.ringtone.nationwide.LoadTask;

import java.util.Iterator;
import java.util.List;

final class RingToneBannerCallback implements LoadTask.RingtoneCallback {
    final RingToneActivity activity;

    RingToneBannerCallback(RingToneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinish(Object chartListRspObj) {
        com.cmsc.cmmusic.common.model.ChartListRsp chartListRsp = (com.cmsc.cmmusic.common.model.ChartListRsp) chartListRspObj;
        try {
            List<com.cmsc.cmmusic.common.model.ChartInfo> chartSongs = chartListRsp.getChartInfos();
            // Fewer than four charts hides the whole rank area rather than showing a partial row.
            if (null != chartSongs && chartSongs.size() >= 4) {
                activity.chartSongs = chartSongs;
                activity.rankLayout.setVisibility(View.VISIBLE);
                int i = 0;
                Iterator<com.cmsc.cmmusic.common.model.ChartInfo> it = chartSongs.iterator();
                while (it.hasNext()) {
                    com.cmsc.cmmusic.common.model.ChartInfo chartInfo = it.next();
                    RingBanner_info banner_info = new RingBanner_info();
                    banner_info.setBannerName(chartInfo.getChartName());
                    banner_info.setBannerID(chartInfo.getChartCode());
                    // rankLayouts is indexed by chart position, so it needs a slot for every chart
                    // returned. With more charts than slots, this write throws and the catch hides
                    // the area.
                    activity.rankLayouts[i].setContentText(banner_info.getBannerName());
                    activity.rankLayouts[i].setTag(banner_info);
                    i++;
                }
                // currentIndex must be below the chart count, or get throws and the catch hides
                // the rank area.
                activity.loadMusicsByChartId(chartSongs.get(activity.currentIndex).getChartCode());
            } else {
                activity.rankLayout.setVisibility(View.GONE);
            }
            activity.rankLayout.invalidate();
        } catch (Exception e) {
            Log.e("RingToneBannerCallback", "failed to fill chart ranks", e);
            activity.rankLayout.setVisibility(View.GONE);
        }
    }
}
