/*
 * Passes the tapped adapter position to SmsSelectContact.toggleContact and leaves the row view and
 * row id unused.
 */
package com.renverix.commhelper.view.activity.sms;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener implements android.widget.AdapterView.OnItemClickListener {
		ItemClickListener(SmsSelectContact contact) {
			activity = contact;
		}

		public final void onItemClick(AdapterView<?> parent, View v, int position,
				long id) {
			SmsSelectContact.toggleContact(activity, position);
		}

		final SmsSelectContact activity;
	}
