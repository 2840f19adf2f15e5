/*
 * Checks every contact currently visible in the contact grid by putting its number into the shared
 * SelectedContactAdapter.checkedNumbers map with value 1. It then refreshes the checked count and
 * redraws the grid. Nothing happens in mms or ring mode.
 */
package com.renverix.commhelper.view.activity.sms;

import android.view.View;

import com.renverix.commhelper.bean.sms.SmsContactInfo;
import com.renverix.commhelper.view.activity.sms.adapter.SelectedContactAdapter;

final class SelectVisibleClickListener implements View.OnClickListener {
		SelectVisibleClickListener(SmsSelectContact contact) {
			activity = contact;
		}

		public final void onClick(View view) {
			if (activity.forwardKey.equals("mms")
					|| activity.forwardKey.equals("ring"))
				return;
			
			if (activity.visibleContacts.size() > 0
					&& activity.visibleContacts != null) {
				int start = activity.contactGrid
						.getFirstVisiblePosition();
				int end = activity.contactGrid
						.getLastVisiblePosition();
				// Both ends are inclusive, so first 0 and last 11 check twelve contacts.
				for (int i = start; i <= end; i++) {
					SmsContactInfo contact = activity.visibleContacts.get(i);
					SelectedContactAdapter.checkedNumbers.put(contact.getNumber(), 1);
				}
				activity.contactAdapter.reportCheckedCount();
				activity.contactAdapter.notifyDataSetChanged();
			}
		}

		final SmsSelectContact activity;
	}
