/*
 * Receives the login result from CenterActivity and stores it on the drawer. It keeps the phone
 * number on the drawer instance, and it keeps the state both in the shared static field and
 * through saveLoginState. It then branches on the state: 10 runs the post-login steps, 11 hands
 * the drawer to onFastLoginFailed, 13 refreshes the drawer's login display, and any other value is
 * only stored.
 */
package com.renverix.commhelper.view.activity.center.widget;

import android.util.Log;

import com.renverix.commhelper.business.MailSmsAlertManager;
import com.renverix.commhelper.business.MarketActivityHelper;
import com.renverix.commhelper.components.floatwindow.FloatWindowService;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.view.activity.center.CenterActivity;

final class DrawerLoginCallback implements CenterActivity.LoginCallback {
  final CenterDrawer drawerView;

  DrawerLoginCallback(CenterDrawer drawer) {
    drawerView = drawer;
  }

  @Override
  public final void onResult(int loginState, int itemId, String telNum) {
    LogUtils.d("DrawerView", "loginState===========" + loginState);
    LogUtils.d("DrawerView", "itemId===========" + itemId);
    LogUtils.d("DrawerView", "telNum===========" + telNum);
    this.drawerView.loginPhoneNum = telNum;
    // The static field and the saved copy are written before the switch, so every handler below
    // already reads the new state.
    CenterDrawer.loginState = loginState;

    // 这里存储loginstate 值
    CenterDrawer.saveLoginState(loginState);
    Log.e("drawer fastcallback", CenterDrawer.loginState + "");

    switch (loginState) {
      case 10:
        MailSmsAlertManager.queryOpenStatus(drawerView.hostActivity);
        // Runs after the open-status query has been started, so the action tied to
        // loginRequestCode is dispatched once login has been accepted.
        drawerView.dispatchAction(drawerView.loginRequestCode);
        // The float window and the daily-login hook both take the host activity as their context,
        // so they follow the same code-10 path.
        FloatWindowService.startFloatWindow(drawerView.hostActivity);
        MarketActivityHelper.getInstance().onDailyLogin(drawerView.hostActivity);
        break;
      case 11:
        CenterDrawer.onFastLoginFailed(drawerView);
        break;
      case 13:
        drawerView.refreshLoginState();
        break;
    }
  }
}
