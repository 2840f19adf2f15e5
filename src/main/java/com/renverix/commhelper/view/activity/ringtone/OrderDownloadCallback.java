/*
 * Handles the music SDK's result for a full-song download request. When the result carries a
 * download URL, it opens that URL through an ACTION_VIEW intent started from the order activity,
 * so whichever app on the device handles the link performs the download.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.content.Intent;
import android.net.Uri;

import com.cmsc.cmmusic.common.model.DownloadResult;
import com.cmsc.cmmusic.common.model.Result;
import com.cmsc.cmmusic.common.ResultListener;
import com.renverix.commhelper.util.LogUtils;

final class OrderDownloadCallback implements ResultListener {
  final NationwideRingOrderActivity orderActivity;

  OrderDownloadCallback(NationwideRingOrderActivity ringOrderActivity) {
    orderActivity = ringOrderActivity;
  }

  @Override
  public final void onResult(Result result) {
    // The cast expects a DownloadResult, and any other Result subtype would throw
    // ClassCastException.
    DownloadResult dResult = (DownloadResult) result;
    LogUtils.d("order_log", "全曲下载====================" + dResult);
    // A null result or a missing URL ends the call quietly, with no intent and no message to the
    // user.
    if (dResult != null && dResult.getDownUrl() != null) {
      String downUrl = dResult.getDownUrl();// 曲库下载的地址

      Intent intent = new Intent();
      intent.setAction("android.intent.action.VIEW");
      Uri content_url = Uri.parse(downUrl);
      intent.setData(content_url);
      orderActivity.startActivity(intent);
    }
  }
}
