package com.renverix.commhelper.view.activity.sms.adapter;

import android.view.View;

import com.renverix.commhelper.bean.ConversationInfo;

final class ItemClickListener implements
		View.OnClickListener {
	final ConversationAiDeleteAdapter adapter;
	private final ConversationInfo conversation;

	ItemClickListener(ConversationAiDeleteAdapter adapter, ConversationInfo conversation) {
		this.adapter = adapter;
		this.conversation = conversation;
	}

	@Override
	public void onClick(View v) {
		// Sends action 100 with the tapped conversation. Does nothing when no listener is set.
		if (adapter.listener != null)
			adapter.listener
					.dispatch(100,
							conversation);
	}
}
