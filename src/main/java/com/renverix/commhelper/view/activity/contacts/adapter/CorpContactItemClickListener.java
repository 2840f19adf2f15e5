/*
 * Handles a row click on a corporate contact in the search results by passing the formatted mobile
 * and the name to the adapter's contactClickListener.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.view.View;

/**
 * 搜索结果企业联系人item点击事件
 * 
 */
final class CorpContactItemClickListener implements View.OnClickListener {
	final ContactSearchAdapter adapter;
    private final String name;
    private final String number;

	CorpContactItemClickListener(ContactSearchAdapter adapter, String numbers, String name) {
		this.adapter = adapter;
        this.number = numbers;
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
