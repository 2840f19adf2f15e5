/*
 * Flips the mobile-only flag from the group popup's check box. It then rebuilds the visible
 * contacts from allContacts through showContacts, gives visibleContacts to the adapter and closes
 * the popup.
 */
package com.renverix.commhelper.view.activity.sms;

import android.view.View;

final class OnlyMpCheckClickListener implements android.view.View.OnClickListener {

  OnlyMpCheckClickListener(GroupPopupClickListener groupPopupClickListener) {
    owner = groupPopupClickListener;
  }

  public final void onClick(View v) {
    if (owner.activity.mobileOnly) {
      owner.activity.mobileOnly = false;
    } else {
      owner.activity.mobileOnly = true;
    }

    owner.activity.showContacts(owner.activity.allContacts);
    owner.activity.contactAdapter.setContacts(owner.activity.visibleContacts);
    owner.activity.groupPopup.dismiss();
  }

  final GroupPopupClickListener owner;
}
