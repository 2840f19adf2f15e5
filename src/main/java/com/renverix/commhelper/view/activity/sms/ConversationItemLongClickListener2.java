/*
 * Long-pressing a conversation row casts that row's adapter item to ConversationInfo and passes it
 * to showCollectionMenu on SmsViewCollectionActivity.
 */
package com.renverix.commhelper.view.activity.sms;

import android.view.View;
import android.widget.AdapterView;

import com.renverix.commhelper.bean.ConversationInfo;

/**
 * A long press opens the favourite's menu.
 */
final class ConversationItemLongClickListener2 implements AdapterView.OnItemLongClickListener {

	final SmsViewCollectionActivity activity;

	ConversationItemLongClickListener2(SmsViewCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		activity.showCollectionMenu((ConversationInfo) parent.getAdapter().getItem(position));
		// Returning true marks the long press as handled, so the list takes no further action on
		// it.
		return true;
	}
}
