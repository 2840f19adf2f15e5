/*
 * Turns a chart-list response into the banner screen. For each chart it builds a banner entry
 * holding the chart name and code, plus a matching page item wired to the activity's click and
 * listener hooks. It then installs both adapters on the gallery view and loads the first chart's
 * songs. A null response or an empty chart list returns before any adapter is set.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.util.Log;

import com.cmsc.cmmusic.common.model.ChartInfo;
import com.cmsc.cmmusic.common.model.ChartListRsp;
import com.renverix.commhelper.bean.ringtone.RingBanner_info;
import com.renverix.commhelper.util.ringtone.nationwide.LoadTask;
import com.renverix.commhelper.view.activity.ringtone.adapter.BannerToneAdapter;
import com.renverix.commhelper.view.activity.ringtone.adapter.RingToneViewPageAdapter;
import com.renverix.commhelper.view.activity.ringtone.adapter.RingToneViewPageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载Banner条目的回调
 */
final class RingBannerCallback implements LoadTask.RingtoneCallback {
  final NationwideRingBannerActivity bannerActivity;

  RingBannerCallback(NationwideRingBannerActivity nationwideRingBannerActivity) {
    bannerActivity = nationwideRingBannerActivity;
  }

  @Override
  public final void onFinish(Object result) {
    ChartListRsp chartListRsp = (ChartListRsp) result;
    if (null == chartListRsp)
      return;
    Log.i("NationwideRingBannerActivity",
        "result:" + chartListRsp.getResMsg() + ";code:" + chartListRsp.getResCode());
    List<ChartInfo> chartInfos = chartListRsp.getChartInfos();
    ArrayList<RingBanner_info> bannerInfoList = new ArrayList<>();

    if (null == chartInfos || chartInfos.size() <= 0) {
      return;
    }
    // Banners and page items are built in the same loop, so banner i and the page item added in
    // round i describe the same chart.
    for (int i = 0; i < chartInfos.size(); i++) {
      ChartInfo chartInfo = chartInfos.get(i);
      RingBanner_info bannerInfo = new RingBanner_info();
      bannerInfo.setBannerName(chartInfo.getChartName());
      bannerInfo.setBannerID(chartInfo.getChartCode());
      bannerInfoList.add(bannerInfo);

      ////////// Gallery ///////////
      RingToneViewPageItem item = new RingToneViewPageItem(bannerActivity);
      item.getSongListView().setOnItemClickListener(bannerActivity);
      item.key = bannerInfo.getBannerID();
      // type stores the chart's position i, the same index its banner takes in bannerInfoList. For
      // example, the third chart gets type 2.
      item.type = i;
      item.setListener(bannerActivity);
      bannerActivity.pageItems.add(item);
    }

    // 设置banner适配器
    bannerActivity.galleryView.setGalleryAdapter(new BannerToneAdapter(bannerActivity, bannerInfoList));
    // 设置封面适配器
    bannerActivity.galleryView.setPagerAdapter(
        new RingToneViewPageAdapter(bannerActivity.pageItems));
    // 默认加载第一个
    String bannerID = bannerInfoList.get(0).getBannerID();
    // Index 0 is the first page, matching the first banner.
    bannerActivity.loadChartMusics(bannerID, 0);
  }
}
