/*
 * Handles taps on a contact group in SmsCreateMessage. A positive group id stored in the view's
 * tv_TitleName tag loads that group's SMS contacts and adds them as recipients. A zero or negative
 * id opens the contact picker instead.
 */
package com.renverix.commhelper.view.activity.sms;

import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.sms.SmsContactInfo;
import com.renverix.commhelper.market.ContactGroupManager;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.util.List;

final class GroupClickListener implements android.view.View.OnClickListener {
  GroupClickListener(SmsCreateMessage activity) {
    this.activity = activity;
  }

  public final void onClick(View v) {
    int groupId = ((Integer) v.getTag(R.id.tv_TitleName)).intValue();
    if (groupId > 0) {
      ContactGroupManager contactGroupManager = new ContactGroupManager();
      List<SmsContactInfo> tmpList = contactGroupManager.getGroupSmsContacts(groupId);
      // An empty group only shows a short toast saying it has no members. A non-empty or null list
      // is passed on to addContactsTo as it is.
      if (tmpList != null && tmpList.size() == 0)
        ToastUtil2.showShort("该分组尚无人员");
      else
        SmsCreateMessage.addContactsTo(activity, tmpList);
    } else {
      SmsCreateMessage.openContactPickerTab2(activity);
    }
  }

  final SmsCreateMessage activity;
}
