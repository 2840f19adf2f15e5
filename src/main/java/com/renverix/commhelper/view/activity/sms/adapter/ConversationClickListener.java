/*
 * Opens the chat screen for a conversation tapped in the SMS search results. It reads the tapped
 * row's info from the view tag and passes it on, together with the adapter's current search
 * keyword, then records a statistics event.
 */
package com.renverix.commhelper.view.activity.sms.adapter;

import android.content.Intent;
import android.view.View;

import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.view.activity.sms.SmsChatActivity;

/**
 * 信息搜索ConversationClickListener
 */
final class ConversationClickListener implements View.OnClickListener {

	final SmsSearchConversationAdapter adapter;

	ConversationClickListener(SmsSearchConversationAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		// The clicked view must carry a SmsSearchConversationAdapter.ViewHolder as its tag,
		// otherwise this cast fails.
		SmsSearchConversationAdapter.ViewHolder holder = (SmsSearchConversationAdapter.ViewHolder) v.getTag();
		Intent intent = new Intent(adapter.context, SmsChatActivity.class);
		intent.putExtra("CONVERSATIONINFO", holder.info);
		intent.putExtra("search_keyWork", adapter.keyword);
		// FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when adapter.context is not an
		// Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		adapter.context.startActivity(intent);
		StatisiticUtil.functiontSatistics(adapter.context, "sms_search_enter_chat");
	}
}
