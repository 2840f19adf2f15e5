package com.renverix.commhelper.view.activity.sms.adapter;

import android.view.View;

import com.renverix.commhelper.bean.ConversationInfo;

final class CheckBoxClickListener implements
		View.OnClickListener {
	
	final ConversationAiDeleteAdapter adapter;
	private final View itemView;
	private final int position;
	private final ConversationInfo conversation;

	CheckBoxClickListener(ConversationAiDeleteAdapter adapter, View itemView, int position,ConversationInfo conversation) {
		this.adapter = adapter;
		this.itemView = itemView;
		this.position = position;
		this.conversation = conversation;
	}

	@Override
	public void onClick(View v) {
		// The toggle must run first, because the new selected state it returns is what gets sent
		// with action 101 and the conversation id.
		boolean selectfalg = adapter.toggleSelection(itemView, position);
		
		if (adapter.listener != null)
			adapter.listener.dispatch(101, selectfalg, conversation.getId());
	}
}
