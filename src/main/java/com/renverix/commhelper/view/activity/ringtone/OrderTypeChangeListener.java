/*
 * Switches the order screen between ordering for oneself and gifting when the radio selection
 * changes. The self option clears the gift recipient text and the selected phones and shows the
 * trial layout. The gift option hides the trial layout and shows the recipient layout. An id that
 * matches neither radio leaves the screen unchanged.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.view.View;
import android.widget.RadioGroup;

final class OrderTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
  final NationwideRingOrderActivity orderActivity;

  OrderTypeChangeListener(NationwideRingOrderActivity ringOrderActivity) {
    orderActivity = ringOrderActivity;
  }

  @Override
  public final void onCheckedChanged(RadioGroup group, int checkedId) {
    if (orderActivity.orderRingRadio.getId() == checkedId) {// 为自己订制
      // 清除赠送对象
      orderActivity.objectView.setText(null);
      if (orderActivity.selectedPhones.size() > 0)
        orderActivity.selectedPhones.clear();
      // 切换布局
      orderActivity.trialLayout.setVisibility(View.VISIBLE);
      orderActivity.relativeLayout.setVisibility(View.GONE);
    } else if (orderActivity.presentRingRadio.getId() == checkedId) {
      // 否则，为赠送
      orderActivity.trialLayout.setVisibility(View.GONE);
      orderActivity.relativeLayout.setVisibility(View.VISIBLE);
    }
  }
}
