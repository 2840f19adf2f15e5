/*
 * Share callback for the banner activity. When the share reports status 200, it shows a success
 * toast, creates the shared IntegralHallApi if missing, and calls requestAddIntegral with "1" and
 * an empty string. Any other status and the start event do nothing.
 */
package com.renverix.commhelper.view.activity.integralhall;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.activity.integralhall.request.IntegralHallApi;
import com.renverix.commhelper.view.custom.ToastUtil2;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

final class ShareResultListener
  implements SocializeListeners.SnsPostListener
{
  final BannerWebAcitivity activity;

  ShareResultListener(BannerWebAcitivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onComplete(SHARE_MEDIA platform, int statusCode, SocializeEntity entity)
  {
    if (200 == statusCode)
    {
      ToastUtil2.showShort(R.string.shareSuccess);
      if (this.activity.prizeOrderManager == null)
    	  this.activity.prizeOrderManager = new IntegralHallApi(this.activity);
      this.activity.prizeOrderManager.requestAddIntegral("1", "");
    }
  }

  @Override
  public final void onStart()
  {
  }
}
