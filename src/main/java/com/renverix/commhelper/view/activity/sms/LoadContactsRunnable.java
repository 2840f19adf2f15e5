/*
 * Refills SmsSelectContact's allContacts from ContactManager2's SMS contact list and reports the
 * outcome to the activity's handler. It sends what 1 when contacts were loaded and what 2 when the
 * list is empty.
 */
package com.renverix.commhelper.view.activity.sms;

import android.os.Message;

import com.renverix.commhelper.business.ContactManager2;

final class LoadContactsRunnable implements java.lang.Runnable {
			LoadContactsRunnable(SmsSelectContact contact) {
				activity = contact;
			}

			@SuppressWarnings("unchecked")
			public final void run() {
				// Clearing first makes a reload replace the earlier contents instead of appending
				// to them.
				if (activity.allContacts != null)
					activity.allContacts.clear();
				activity.allContacts.addAll(ContactManager2
						.getInstance().getSmsContactList());
				Message msg = activity.handler.obtainMessage();
				if (activity.allContacts != null
						&& activity.allContacts.size() > 0)
					msg.what = 1;
				else
					msg.what = 2;
				activity.handler.sendMessage(msg);
			}

			final SmsSelectContact activity;
		}
