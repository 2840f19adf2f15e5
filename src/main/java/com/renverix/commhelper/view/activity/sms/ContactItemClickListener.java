/*
 * Adds one recent caller as an SMS recipient when its entry is tapped, then shows the entry in the
 * checked color. The tapped view's tag is the index into the activity's recentCallers list.
 */
package com.renverix.commhelper.view.activity.sms;

import android.view.View;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.sms.SmsContactInfo;
import com.renverix.commhelper.util.StringOperate;

final class ContactItemClickListener implements View.OnClickListener {
  ContactItemClickListener(SmsCreateMessage activity) {
    this.activity = activity;
  }

  public final void onClick(View v) {
    // The position is stored on the view under the tv_TitleName tag key, and a position outside
    // recentCallers is ignored.
    int position = ((Integer) v.getTag(R.id.tv_TitleName)).intValue();
    if (position >= 0 && position < activity.recentCallers.size()) {
      SmsContactInfo contact = activity.recentCallers.get(position);
      String phone = StringOperate.getNumerToPhone(contact.getNumber());
      // A contact whose number gives no phone from getNumerToPhone is left as it is, with nothing
      // selected or recolored.
      if (phone == null) {
        return;
      }
      contact.setSelected(true);
      // A chip is added only for a number not yet selected. selectedRecipients is written either
      // way, so a repeat tap replaces the stored contact without a second chip.
      if (activity.isSelectedNumber(phone) == false) {
        SmsCreateMessage.appendRecipientChip(activity, SmsCreateMessage.newRecipientChip(activity, contact));
      }
      activity.selectedRecipients.put(phone, contact);
      TextView tv = (TextView) v;
      tv.setTextColor(activity.getResources().getColor(
          R.color.recent_contact_checked));
    }
  }

  final SmsCreateMessage activity;
}
