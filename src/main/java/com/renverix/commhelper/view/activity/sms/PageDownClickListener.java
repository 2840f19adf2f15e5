/*
 * Pages the contact grid forward by selecting the item just after the last visible one. It acts
 * only when there are more contacts than SelectedContactAdapter.textSize.
 */
package com.renverix.commhelper.view.activity.sms;

import android.view.View;

import com.renverix.commhelper.view.activity.sms.adapter.SelectedContactAdapter;

final class PageDownClickListener implements View.OnClickListener {
		PageDownClickListener(SmsSelectContact contact) {
			activity = contact;
		}

		public final void onClick(View view) {
			if (activity.visibleContacts.size() > SelectedContactAdapter.textSize) {
				int index = activity.contactGrid.getLastVisiblePosition();
				// With 30 contacts and last visible 29, index becomes 30, the list size. With last
				// visible 11 it becomes 12.
				if (index + 1 >= activity.visibleContacts.size())
					index = activity.visibleContacts.size();
				else { index++;
				} activity.contactGrid.setSelection(index);
			}
		}

		final SmsSelectContact activity;
	}
