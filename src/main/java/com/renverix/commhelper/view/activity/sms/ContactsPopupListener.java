package com.renverix.commhelper.view.activity.sms;

import com.renverix.commhelper.view.custom.BusinessCardListHelper;

/**
 * Jumps the contact list to the group of the touched index letter.
 */
final class ContactsPopupListener implements BusinessCardListHelper.OnPositionChangeListener {

	final SmsSelectContactFrament fragment;

	ContactsPopupListener(SmsSelectContactFrament fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onPositionChange(int nextPosition) {
		fragment.contactList.setSelectedGroup(nextPosition);
	}
}
