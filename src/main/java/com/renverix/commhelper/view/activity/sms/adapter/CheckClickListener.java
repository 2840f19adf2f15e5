/*
 * Toggles one contact number in the owning adapter's shared selection map when its checkbox is
 * clicked, then tells the adapter's listener, if one is set, whether the number was removed or
 * added.
 */
package com.renverix.commhelper.view.activity.sms.adapter;

import android.view.View;

import com.renverix.commhelper.bean.sms.SmsContactInfo;

final class CheckClickListener implements View.OnClickListener {
    final SmsContactSelectAdapter adapter;
    private final String number;
    private final SmsContactInfo contact;

    CheckClickListener(SmsContactSelectAdapter adapter, String number, SmsContactInfo contact) {
	this.adapter = adapter;
	this.number = number;
	this.contact = contact;
    }

    @Override
    public void onClick(View v) {
	// The map is keyed by number, so rows that show the same number share one selected state.
	if (adapter.selectedNumbers.containsKey(this.number)) {
	    adapter.selectedNumbers.remove(this.number);
	    if (adapter.selectListener != null) {
		this.contact.getName();
		adapter.selectListener.onAction(0, this.number);
	    }
	} else {
	    // Only additions store and report the contact name; removal reports the number alone.
	    adapter.selectedNumbers.put(this.number, this.contact.getName());
	    if (adapter.selectListener != null) {
		adapter.selectListener.onActionWithExtra(
			0, this.number,
			this.contact.getName());
	    }
	}

    }

}
