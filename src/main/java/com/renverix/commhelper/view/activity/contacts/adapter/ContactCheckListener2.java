/*
 * Handles checkbox clicks on a local contact row in the search results. It toggles the row's
 * number in the adapter's shared selectedNumbers map and reports the change to the adapter's
 * smsActionListener.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.view.View;

/**
 * 公共联系人选中事件监听器
 *
 */
final class ContactCheckListener2 implements View.OnClickListener {
	final ContactSearchAdapter adapter;
    private final String number;
    private final String name;
	ContactCheckListener2(ContactSearchAdapter adapter, String phone, String name) {
		this.adapter = adapter;
        this.number = phone;
        this.name = name;
	}

	@Override
	public void onClick(View v) {
		// If the number is present, the click deselects it and onAction gets only the number; if
		// absent, the click selects it and onActionWithExtra also gets the name. Rows with an
		// equal number share one entry, so they toggle together.
		if (adapter.selectedNumbers.containsKey(number)) {
			adapter.selectedNumbers.remove(number);
            if (adapter.smsActionListener != null) {
            	adapter.smsActionListener.onAction(0, number);
            }
        } else {
        	adapter.selectedNumbers.put(number, name);
            if (adapter.smsActionListener != null) {
            	adapter.smsActionListener.onActionWithExtra(0, number, name);
            }
        }
	}
}
