/*
 * Toggles selection of a tapped conversation on the delete screen by updating the static selection
 * map and sending the activity's handler 1111 on select or 1110 on deselect, the codes
 * DeleteResultHandler uses to move its counter.
 */
package com.renverix.commhelper.view.activity.sms;

import android.view.View;
import android.widget.AdapterView;

import com.renverix.commhelper.bean.ConversationInfo;

final class DeleteItemClickListener2 implements AdapterView.OnItemClickListener {
    final SmsConversationDeleteActivity activity;

    DeleteItemClickListener2(SmsConversationDeleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ConversationInfo info = this.activity.conversationAdapter.getConversations().get(
                position);
        // Current state is read from the item's selected flag, while the change is written to the
        // map.
        if (info.getSelected()) {
            // The map is keyed by list position as a string, with the conversation id as value, so
            // each position has at most one entry.
            SmsConversationDeleteActivity.selectedConversations.remove(position + "");
            this.activity.handler.sendEmptyMessage(1110);
            // Passes the adapter its own list again once the map has changed.
            this.activity.conversationAdapter.setConversations(this.activity.conversationAdapter.getConversations());
        } else {
            SmsConversationDeleteActivity.selectedConversations.put(position + "", info.getId() + "");
            this.activity.handler.sendEmptyMessage(1111);
            this.activity.conversationAdapter.setConversations(this.activity.conversationAdapter.getConversations());
        }
    }
}
