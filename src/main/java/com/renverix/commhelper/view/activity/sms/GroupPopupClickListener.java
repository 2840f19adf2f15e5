/*
 * Toggles the group popup of SmsSelectContact. A click while the popup is showing dismisses it.
 * Otherwise the click builds a new popup that lists groups from contactManager, with a mobile-only
 * check box and label, and anchors it under titleRelative. The list, the loaded groups, the check
 * image, the label and the popup itself are all stored back on the activity.
 * OnlyMpCheckClickListener and OnlyMpTextClickListener later reach them through this listener's
 * activity field.
 */
package com.renverix.commhelper.view.activity.sms;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.activity.sms.adapter.GroupAdapter;

final class GroupPopupClickListener implements android.view.View.OnClickListener {

  GroupPopupClickListener(SmsSelectContact activity) {
    this.activity = activity;
  }

  public final void onClick(View v) {
    if (activity.groupPopup != null && activity.groupPopup.isShowing()) {
      activity.groupPopup.dismiss();
    } else {
      // The popup is always half the screen wide, and half the screen height is kept as the cap
      // for long lists.
      int width = activity.display.getWidth() / 2;
      int height = activity.display.getHeight() / 2;

      View popView = activity.getLayoutInflater().inflate(
          R.layout.popuwindow_sms_group, null);
      activity.groupList = (ListView) popView
          .findViewById(R.id.sms_contact_grouplsit);


      // Groups are loaded again on every open, so the popup reflects current data rather than an
      // earlier load.
      activity.groups = activity.contactManager.loadGroups(true);
      GroupAdapter adapter = new GroupAdapter(activity, activity.groups);
      activity.groupList.setAdapter(adapter);
      activity.groupList.setOnItemClickListener(activity.new GroupItemClickListener());

      activity.logoImage = (ImageView) popView
          .findViewById(R.id.sms_contact_checkbox_onlymp);
      // The check image shows the focused or normal state to match the current mobileOnly flag.
      if (activity.mobileOnly) {
        activity.logoImage.setBackgroundDrawable(activity.getResources()
            .getDrawable(R.drawable.autosms_check_focuse));
      } else {
        activity.logoImage.setBackgroundDrawable(activity.getResources()
            .getDrawable(R.drawable.autosms_check_normal));
      }
      activity.logoImage.setOnClickListener(new OnlyMpCheckClickListener(this));

      activity.headerText = (TextView) popView
          .findViewById(R.id.sms_contact_textview_onlymp);
      activity.headerText.setOnClickListener(new OnlyMpTextClickListener(this));

      // With fewer than 6 groups the popup wraps its content. With 6 or more it is fixed at half
      // the screen height, so a screen 1280 pixels tall gives a 640 pixel popup.
      if (activity.groups.size() < 6) {
        activity.groupPopup = new PopupWindow(popView, width,
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
      } else {
        activity.groupPopup = new PopupWindow(popView, width, height);
      }

      activity.groupPopup.setFocusable(true);
      activity.groupPopup.update();
      // A background drawable is set so that outside touches can dismiss the popup together with
      // setOutsideTouchable.
      activity.groupPopup.setBackgroundDrawable(new BitmapDrawable());
      activity.groupPopup.setOutsideTouchable(true);
      activity.groupPopup.showAsDropDown(activity.titleRelative, 0, 0);
    }
  }

  final SmsSelectContact activity;
}
