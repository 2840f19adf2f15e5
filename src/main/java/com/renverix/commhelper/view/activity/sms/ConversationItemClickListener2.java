/*
 * Starts SmsChatActivity for the tapped favourite, passing it under the same CONVERSATIONINFO key
 * that the favourite menu uses.
 */
package com.renverix.commhelper.view.activity.sms;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renverix.commhelper.bean.ConversationInfo;

/**
 * Opens the favourite's conversation; the chat screen scrolls to the collected message.
 */
final class ConversationItemClickListener2 implements AdapterView.OnItemClickListener {

	final SmsViewCollectionActivity activity;

	ConversationItemClickListener2(SmsViewCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item is taken from the list's adapter and cast, so that adapter's getItem must
		// return a ConversationInfo.
		ConversationInfo info = (ConversationInfo) parent.getAdapter().getItem(position);
		Intent intent = new Intent(activity, SmsChatActivity.class);
		intent.putExtra("CONVERSATIONINFO", info);
		activity.startActivity(intent);
	}
}
