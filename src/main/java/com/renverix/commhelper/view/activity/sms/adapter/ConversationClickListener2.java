/*
 * Forwards a tap on a conversation's info area to the adapter's dispatcher, with action code 100
 * and the conversation bound when the row was drawn. Nothing happens when no dispatcher is set.
 */
package com.renverix.commhelper.view.activity.sms.adapter;

import android.view.View;

import com.renverix.commhelper.bean.ConversationInfo;

final class ConversationClickListener2 implements View.OnClickListener {
    private final ConversationInfo conversation;
    final SmsAiDeleteAdapter adapter;

    ConversationClickListener2(SmsAiDeleteAdapter adapter, ConversationInfo conversationInfo) {
        this.adapter = adapter;
        this.conversation = conversationInfo;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.dispatch(100, conversation);
        }
    }
}
