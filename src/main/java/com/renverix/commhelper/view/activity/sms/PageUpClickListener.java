/*
 * Pages the contact grid back by textSize positions from the first visible item. It acts only when
 * there are more contacts than textSize.
 */
package com.renverix.commhelper.view.activity.sms;

import android.view.View;

import com.renverix.commhelper.view.activity.sms.adapter.SelectedContactAdapter;

final class PageUpClickListener implements View.OnClickListener {
		PageUpClickListener(SmsSelectContact contact) {
			activity = contact;
		}

		public final void onClick(View view) {
			if (activity.visibleContacts.size() > SelectedContactAdapter.textSize) {
				int index = activity.contactGrid.getFirstVisiblePosition();
								// The result is held at 0. With textSize 12, first visible 20
								// gives 8, while first visible 10 gives 0.
								if (index - SelectedContactAdapter.textSize <= 0)
										index = 0;
								else { index -= SelectedContactAdapter.textSize;
								} activity.contactGrid.setSelection(index);
						}
		}

		final SmsSelectContact activity;
	}
