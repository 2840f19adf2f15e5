package com.renverix.commhelper.view.activity.ringtone;

import android.content.Intent;
import android.net.Uri;

import com.cmsc.cmmusic.common.model.k;
import com.cmsc.cmmusic.common.model.z;
import com.cmsc.cmmusic.common.ab;
import com.renverix.commhelper.util.LogUtils;

/**
 * Receives the full-track download URL and opens it with whatever app handles ACTION_VIEW.
 */
final class OrderDownloadCallback implements ab {
  final NationwideRingOrderActivity orderActivity;

  OrderDownloadCallback(NationwideRingOrderActivity ringOrderActivity) {
    orderActivity = ringOrderActivity;
  }

  @Override
  public final void a(z result) {
    k dResult = (k) result;
    LogUtils.d("order_log", "全曲下载====================" + dResult);
    // A null result or a null URL does nothing; no message is shown.
    if (dResult != null && dResult.a() != null) {
      String downUrl = dResult.a();// 曲库下载的地址

      Intent intent = new Intent();
      intent.setAction("android.intent.action.VIEW");
      Uri content_url = Uri.parse(downUrl);
      intent.setData(content_url);
      orderActivity.startActivity(intent);
    }
  }
}
