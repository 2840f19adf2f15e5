/*
 * Saves the dial-up SMS reminder switch into the drawer's preferences whenever the switch flips,
 * and clears the earlier notice through SmsUtil when it is turned off.
 */
package com.renverix.commhelper.view.activity.center.widget;

import android.widget.CompoundButton;

import com.renverix.commhelper.util.sms.SmsUtil;

/** 拨号短信提醒开关监听事件 */
final class DialupSmsNoticeListener implements CompoundButton.OnCheckedChangeListener {
  final CenterDrawer drawerView;

  DialupSmsNoticeListener(CenterDrawer drawer) {
    drawerView = drawer;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buton, boolean checked) {
    if (!checked) {
      // Old notices are cleared only on the way off; turning the switch on adds nothing beyond the
      // saved flag.
      SmsUtil.clearOldNotice(drawerView.hostActivity);
    }
    // Stored under the same key for both states, so the preference always matches the switch's
    // last position.
    this.drawerView.preferences.putBoolean("dialup_isSms_notice", checked);
  }
}
