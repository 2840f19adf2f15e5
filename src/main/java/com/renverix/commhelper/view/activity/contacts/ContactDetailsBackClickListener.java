/*
 * Closes the contact details screen when its back control is clicked, by forwarding the click to
 * onBackPressed.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.view.View;

final class ContactDetailsBackClickListener implements View.OnClickListener {
	final ContactDetailsActivity activity;

	ContactDetailsBackClickListener(ContactDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.onBackPressed();
	}
}
