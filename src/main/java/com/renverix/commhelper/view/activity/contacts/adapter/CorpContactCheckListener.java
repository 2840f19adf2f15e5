/*
 * Handles checkbox clicks on a corporate contact row. It toggles the row's formatted mobile in the
 * adapter's shared selectedNumbers map and reports the change to the adapter's smsActionListener.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.view.View;

/**
 * 企业联系人选中事件监听器
 * 
 */
final class CorpContactCheckListener implements View.OnClickListener {
	final ContactSearchAdapter adapter;
    private final String name;
    private final String number;

	CorpContactCheckListener(ContactSearchAdapter adapter, String numbers, String name) {
		this.adapter = adapter;
        this.number = numbers;
        this.name = name;
	}

	@Override
	public void onClick(View v) {
		// If the number is present, the click deselects it and onAction gets only the number; if
		// absent, the click selects it and onActionWithExtra also gets the name. Local rows share
		// the same map, so an equal number toggles both.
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
