/*
 * Adds every caller in a recent-caller group as an SMS recipient when its tag is tapped. The
 * group's list is stored on the view under the tv_TitleName tag key. Each contact with a usable
 * phone is marked selected, gets a chip unless already selected, and is stored in
 * selectedRecipients by phone.
 */
package com.renverix.commhelper.view.activity.sms;

import android.view.View;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.sms.SmsContactInfo;
import com.renverix.commhelper.util.StringOperate;

import java.util.ArrayList;

final class RecentTagClickListener implements View.OnClickListener {
  RecentTagClickListener(SmsCreateMessage activity) {
    this.activity = activity;
  }

  public final void onClick(View v) {
    ArrayList<SmsContactInfo> recentTypeCaller = (ArrayList<SmsContactInfo>) v.getTag(R.id.tv_TitleName);
    if (recentTypeCaller != null && recentTypeCaller.size() > 0) {
      for (int i = 0; i < recentTypeCaller.size(); i++) {
        SmsContactInfo contact = recentTypeCaller.get(i);
        String phone = StringOperate.getNumerToPhone(contact.getNumber());
        // A null phone skips only that contact; later contacts are still selected.
        if (phone == null) {
          continue;
        }
        contact.setSelected(true);
        // This check stops a second chip for a number that is already a recipient, while the map
        // entry is still overwritten.
        if (activity.isSelectedNumber(phone) == false) {
          SmsCreateMessage.appendRecipientChip(activity, 
              SmsCreateMessage.newRecipientChip(activity, contact));
        }
        activity.selectedRecipients.put(phone, contact);
        // The tag changes to the checked color once at least one contact has a phone. A null,
        // empty or all-unusable list leaves it unchanged.
        TextView tv = (TextView) v;
        tv.setTextColor(activity.getResources().getColor(
            R.color.recent_contact_checked));
      }
    }
  }

  final SmsCreateMessage activity;
}
