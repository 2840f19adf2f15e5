/*
 * Click handler that empties the search input field of the SmsSelectContact screen it was built
 * with.
 */
package com.renverix.commhelper.view.activity.sms;

import android.view.View;

final class ClearSearchClickListener implements android.view.View.OnClickListener {
		ClearSearchClickListener(SmsSelectContact contact) {
			activity = contact;
		}

		public final void onClick(View v) {
			activity.searchInput.setText("");
		}

		final SmsSelectContact activity;
	}
