/*
 * Gives each recipient chip in SmsCreateMessage a two-tap delete. The first tap shows that chip's
 * delete icon and records its index in selectedIndex. A second tap on the same chip removes it,
 * unselects its number, drops its send info, resets its recent-list color and lays out the
 * remaining chips again.
 */
package com.renverix.commhelper.view.activity.sms;

import android.view.View;
import android.widget.LinearLayout;

import com.renverix.commhelper.R;

final class NumberDeleteToggleListener implements android.view.View.OnClickListener {
  NumberDeleteToggleListener(SmsCreateMessage activity) {
    this.activity = activity;
  }

  public final void onClick(View v) {
    // The chip index comes from the tv_TitleName tag. An index at or past the end of
    // recipientLayouts is ignored.
    int index = ((Integer) v.getTag(R.id.tv_TitleName)).intValue();
    if (index < activity.recipientLayouts.size()) {
      if (activity.selectedIndex == index) {
        LinearLayout ll = activity.recipientLayouts.remove(index);
        String selectedPhone = (String) ll
            .getTag(R.id.tvAddNumber);
        SmsCreateMessage.unselectNumber(activity, selectedPhone);
        SmsCreateMessage.removeAiSendInfo(activity, selectedPhone);
        SmsCreateMessage.refreshRecentColors(activity, selectedPhone);
        SmsCreateMessage.relayoutRecipientChips(activity);
        // -1 means no chip is armed, so the next tap on any chip only shows its icon.
        activity.selectedIndex = -1;
      } else {
        // The icon of the chip armed earlier is hidden first, so at most one delete icon is
        // visible.
        if (activity.selectedIndex >= 0
            && activity.selectedIndex < activity.recipientLayouts.size()) {
          LinearLayout ll = activity.recipientLayouts.get(activity.selectedIndex);
          View deleteImage = ll.findViewById(R.id.ivDelNumber);
          deleteImage.setVisibility(View.GONE);
        }
        
          LinearLayout ll = activity.recipientLayouts.get(index);
          View deleteImage = ll.findViewById(R.id.ivDelNumber);
          deleteImage.setVisibility(View.VISIBLE);
          activity.selectedIndex = index;
      }
    }
  }

  final SmsCreateMessage activity;
}
