/*
 * Rebuilds the rank banner grid from a chart list reply. Each chart becomes a RingBanner_info with
 * its name, its code as the banner ID and the same try_7 drawable. The grid adapter is then told
 * to redraw.
 */
package com.renverix.commhelper.view.activity.ringtone;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ringtone.RingBanner_info;
import com.renverix.commhelper.util.ringtone.nationwide.LoadTask;

import java.util.List;

final class RingtoneRankCallback implements LoadTask.RingtoneCallback
{
    final RingtoneRankActivity activity;

    RingtoneRankCallback(RingtoneRankActivity ringtoneRankActivity)
    {
        activity = ringtoneRankActivity;
    }

    @Override
    public void onFinish(Object result)
    {
        com.cmsc.cmmusic.common.model.ChartListRsp rsp = (com.cmsc.cmmusic.common.model.ChartListRsp)result;
        // The old banners are cleared before the chart list is checked, so a reply with no charts
        // leaves the grid empty.
        activity.bannerList.clear();
        List<com.cmsc.cmmusic.common.model.ChartInfo> chartInfos = rsp.getChartInfos();
        if (chartInfos != null)
        {
            for (com.cmsc.cmmusic.common.model.ChartInfo chartInfo : chartInfos)
            {
                RingBanner_info banner_info = new RingBanner_info();
                banner_info.setBannerName(chartInfo.getChartName());
                banner_info.setBannerID(chartInfo.getChartCode());
                banner_info.setBannerBitmapID(R.drawable.try_7);

                activity.bannerList.add(banner_info);
            }
        }
        // Called even when no charts were added, so the grid also redraws in its emptied state.
        activity.gridAdapter.notifyDataSetChanged();
    }
}
