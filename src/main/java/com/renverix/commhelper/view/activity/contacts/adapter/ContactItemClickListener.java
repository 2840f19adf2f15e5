/*
 * Handles a row click on a local contact in the search results by passing the row's formatted
 * number and name to the adapter's contactClickListener.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.view.View;

/**
 * 搜索结果公共联系人item点击事件
 * 
 */
final class ContactItemClickListener implements View.OnClickListener {
	final ContactSearchAdapter adapter;
    private final String number;
    private final String name;

	ContactItemClickListener(ContactSearchAdapter adapter, String phone, String name) {
		this.adapter = adapter;
        this.number = phone;
        this.name = name;
	}

	@Override
	public void onClick(View v) {
		 // The listener is read at click time; with none set, the click is ignored.
		 if (adapter.contactClickListener != null) {
        	 adapter.contactClickListener.onContactClick(number, name);
         }
	}
}
