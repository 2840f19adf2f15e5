/*
 * Flips the mobile-only flag when the popup's label is tapped, applies it to the currently chosen
 * group's contacts and closes the popup.
 */
package com.renverix.commhelper.view.activity.sms;

import android.view.View;

import com.renverix.commhelper.bean.sms.SmsContactInfo;

import java.util.List;

final class OnlyMpTextClickListener implements android.view.View.OnClickListener {

  OnlyMpTextClickListener(GroupPopupClickListener groupPopupClickListener) {
    owner = groupPopupClickListener;
  }

  public final void onClick(View v) {
    if (owner.activity.mobileOnly) {
      owner.activity.mobileOnly = false;
    } else {
      owner.activity.mobileOnly = true;
    }

    
    List<SmsContactInfo> tmpList;
    // group id 100 stands for all contacts
    if (owner.activity.groupId == 100) {
      owner.activity.showContacts(owner.activity.allContacts);
    } else {
      // Any other group id reloads that group's SMS contacts from contactManager before
      // showContacts is given them.
      tmpList = owner.activity.contactManager.getSmsContactsByGroup(
          owner.activity.groupId);
      owner.activity.showContacts(tmpList);
    }
    // Unlike the check box listener, this one keeps the current group choice instead of always
    // starting from allContacts.
    owner.activity.contactAdapter.setContacts(owner.activity.visibleContacts);
    owner.activity.groupPopup.dismiss();
  }

  final GroupPopupClickListener owner;
}
