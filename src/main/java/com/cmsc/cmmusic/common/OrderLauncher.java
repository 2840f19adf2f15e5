package com.cmsc.cmmusic.common;

import android.content.Context;
import android.os.Bundle;

import com.cmsc.cmmusic.common.model.DownloadResult;

/**
 * 外围开通入口。
 */
public final class OrderLauncher {

  /**
   * 启动订购界面。
   *
   * @param activity Context对象。
   * @param musicId  音乐Id。
   * @param smsEnabled 是否优先短信。
   * @param listener 结果回调对象。
   */
  public static void startOrderActivity(Context activity, String musicId,
      boolean smsEnabled, ResultListener<DownloadResult> listener) {
	  Bundle bundle = new Bundle();
      bundle.putString("MusicId", musicId);
      bundle.putBoolean("PrioritySMS", smsEnabled);
	  CMMusicActivity.start(activity, bundle, 1, listener);
  }
}
