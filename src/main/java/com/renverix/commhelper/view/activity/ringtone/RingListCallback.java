/*
 * Handles one page's song-list response. It clears the page item's loading flag, then appends the
 * newly fetched songs to any songs already stored in the activity's chartMusics for that banner.
 * The combined list goes to showChartMusics together with the page position. Each callback is
 * bound at construction to a single page item, banner id and position.
 */
package com.renverix.commhelper.view.activity.ringtone;

import com.cmsc.cmmusic.common.model.MusicInfo;
import com.cmsc.cmmusic.common.model.MusicListRsp;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.ringtone.nationwide.LoadTask;
import com.renverix.commhelper.view.activity.ringtone.adapter.RingToneViewPageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载封面曲目列表的回调
 */
final class RingListCallback implements LoadTask.RingtoneCallback {
  final NationwideRingBannerActivity bannerActivity;
  private final RingToneViewPageItem item;
  private final String bannerId;
  private final int position;

  RingListCallback(NationwideRingBannerActivity nationwideRingBannerActivity,
                          RingToneViewPageItem item, String bannerId, int i) {
    bannerActivity = nationwideRingBannerActivity;
    this.item = item;
    this.bannerId = bannerId;
    position = i;
  }

  @Override
  public final void onFinish(Object result) {
    MusicListRsp musicListRsp = (MusicListRsp) result;
    // The flag is cleared before the null and empty checks, so a failed or empty response still
    // frees the item for a later request.
    item.loading = false; // 标记为加载完成
    if (null != musicListRsp) {
      LogUtils.i("NationwideRingBannerActivity",
          "code:" + musicListRsp.getResCode() + ";msg:" + musicListRsp.getResMsg());

      List<MusicInfo> musicInfoList = musicListRsp.getMusics();
      if (ListUtils.isEmpty(musicInfoList)) {
        return;
      }

      // 当前banner对应的列表
      List<MusicInfo> musicInfos = new ArrayList<>();
      if (null != bannerActivity.chartMusics.get(bannerId)) {
        musicInfos.addAll(bannerActivity.chartMusics.get(bannerId));
      }
      musicInfos.addAll(musicInfoList);
      bannerActivity.showChartMusics(musicInfos, position);
    }
  }
}
