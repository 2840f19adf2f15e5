/*
 * Routes contact list actions to the fragment: long presses go to its menu and group taps expand
 * or collapse in contactList; the remaining three callbacks are empty.
 */
package com.renverix.commhelper.view.activity.sms;

import android.view.View;

import com.renverix.commhelper.view.activity.contacts.adapter.ContactsAdapter;

/**
 * A long press opens the contact menu; a tap on a contact opens or closes its numbers.
 */
final class ContactListItemListener implements ContactsAdapter.ContactActionListener {

	final SmsSelectContactFrament fragment;

	ContactListItemListener(SmsSelectContactFrament fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemLongClick(int group, int position) {
		fragment.showLongPressMenu(group, position);
	}

	@Override
	public void onGroupClick(int position) {
		// Toggles by the list's current state, so a second tap on the same contact closes what the
		// first tap opened.
		if (fragment.contactList.isGroupExpanded(position)) {
			fragment.contactList.collapseGroup(position);
		} else {
			fragment.contactList.expandGroup(position);
		}
	}

	@Override
	public void onMoreClick(View view) {
	}

	@Override
	public void onPrintNumber(String tel) {
	}

	@Override
	public void onRingtoneNumber(String tel) {
	}
}
