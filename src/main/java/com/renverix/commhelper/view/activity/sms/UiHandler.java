/*
 * Applies results to the SmsSelectContact screen on the handler's thread. what 0 updates the
 * submit button with a checked count. what 1 shows the loaded contacts and pre-checks numbers
 * passed in the launching intent. what 2 empties the grid after a load that found nothing, and 1
 * and 2 are the values LoadContactsRunnable sends. what 10086 toggles the contact at arg1.
 */
package com.renverix.commhelper.view.activity.sms;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.StringOperate;
import com.renverix.commhelper.view.activity.sms.adapter.SelectedContactAdapter;

final class UiHandler extends Handler {
		UiHandler(SmsSelectContact contact) {
			activity = contact;
		}

		@Override
		public final void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				
				// arg1 carries the checked count shown in the button text and used to pick its
				// color.
				activity.submitButton.setText(activity.getString(
						R.string.sms_contact_selectSumit, msg.arg1));
				int count = msg.arg1;
				// A nonzero count is highlighted. Zero uses white.
				if (count != 0)
					activity.submitButton.setTextColor(activity.getResources()
							.getColor(R.color.info_menu_text_selected));
				else
					activity.submitButton.setTextColor(Color.WHITE);
				break;
			case 1:
				activity.showContacts(activity.allContacts);
				Bundle extras = activity.getIntent().getExtras();
				if (extras != null) {
					String numbers = extras
							.getString("key.sms.bundle");
					if (numbers != null) {
						// The key.sms.bundle extra is a comma separated list. "123, 456" checks
						// "123" and "456" after trimming, and empty entries are skipped.
						String numbers_array[] = numbers.split(",");
						for (String number : numbers_array) {
							if (!StringOperate.isEmpty(number))
								SelectedContactAdapter.checkedNumbers.put(number.trim(),
										1);
						}
					}
				}
				
				// Numbers are pre-checked before setContacts and reportCheckedCount, so the grid
				// and the count both include them.
				activity.contactAdapter.setContacts(activity.visibleContacts);
				activity.contactAdapter.reportCheckedCount();
				activity.submitButton.setText(activity.getString(
						R.string.sms_contact_selectSumit, msg.arg1));

				break;
			case 2:
				activity.contactGrid.setAdapter(null);
				activity.submitButton.setText(activity.getString(
						R.string.sms_contact_selectSumit, 0));
				break;
			case 10086:
				SmsSelectContact.toggleContact(activity, msg.arg1);
				break;
			}
		}

		final SmsSelectContact activity;
	}
