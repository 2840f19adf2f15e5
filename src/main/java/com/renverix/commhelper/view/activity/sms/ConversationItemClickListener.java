/*
 * Opens the chat screen for a tapped conversation, passing its ConversationInfo as an intent
 * extra.
 */
package com.renverix.commhelper.view.activity.sms;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renverix.commhelper.bean.ConversationInfo;

final class ConversationItemClickListener implements AdapterView.OnItemClickListener {
    final SmsConversationActivity activity;

    ConversationItemClickListener(SmsConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the item from the list's own adapter, so position counts that adapter's rows,
        // including any header rows it wraps.
        Object o = this.activity.mainListView.getAdapter().getItem(position);
        ConversationInfo item = (ConversationInfo) o;
        Intent intent = new Intent(this.activity, SmsChatActivity.class);
        intent.putExtra("CONVERSATIONINFO", item);
        this.activity.startActivity(intent);
    }
}
