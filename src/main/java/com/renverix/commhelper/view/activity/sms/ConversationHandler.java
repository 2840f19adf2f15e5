/*
 * Applies results to the conversation screen on the handler's thread, chosen by message code. Code
 * 0 shows loaded data, 1 starts a reload, and 80000 reloads the contact cache before starting one.
 * Code 2 refreshes the adapter, and 3 updates three category counters. Codes 3 and 4 push a
 * combined badge total to the tab host, and other codes are ignored.
 */
package com.renverix.commhelper.view.activity.sms;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.renverix.commhelper.bean.ConversationInfo;
import com.renverix.commhelper.business.ContactManager2;

import java.util.ArrayList;

final class ConversationHandler extends Handler {
    final SmsConversationActivity activity;

    ConversationHandler(SmsConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Load done: bind the adapter, or hand it the loaded list and refresh it, restore
                // the scroll spot, then register the observer.
                if (this.activity.mainListView.getAdapter() == null) {
                    this.activity.mainListView.setAdapter(this.activity.conversationAdapter);
                } else if (this.activity.conversationAdapter != null) {
                    // Only this already-bound path reads msg.obj, which must be an ArrayList of
                    // ConversationInfo or the cast fails; a first binding keeps whatever list the
                    // adapter already holds.
                    this.activity.conversationAdapter.setConversations((ArrayList<ConversationInfo>) msg.obj);
                    this.activity.conversationAdapter.notifyDataSetChanged();
                }
                // Restores the saved first visible row, using msgCount as the pixel offset from
                // the top of the list.
                this.activity.mainListView.setSelectionFromTop(this.activity.firstVisiblePosition,
                        this.activity.msgCount);
                this.activity.registerObserver();
                // A non-empty search box keeps the search results shown in place of the main list,
                // so a finished load does not hide an active search.
                if (this.activity.searchInput.getText().toString().length() > 0) {
                    this.activity.searchList.setVisibility(View.VISIBLE);
                    this.activity.mainListView.setVisibility(View.GONE);
                } else {
                    this.activity.searchList.setVisibility(View.GONE);
                    this.activity.mainListView.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                this.activity.startLoadingConversations();
                break;
            case 2:
                try {
                    // Any exception from the refresh is printed and dropped, so the handler keeps
                    // running.
                    SmsConversationActivity.refreshAdapter(this.activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                // Each counter is written as text and its view is hidden when the value is zero or
                // negative.
                this.activity.sysSmsCount.setText(this.activity.cachedCount + "");
                this.activity.groupCount.setText(this.activity.noticeCount + "");
                this.activity.daibanCount.setText(this.activity.daibanTotal + "");
                this.activity.sysSmsCount.setVisibility(this.activity.cachedCount > 0 ? View.VISIBLE : View.GONE);
                this.activity.groupCount.setVisibility(this.activity.noticeCount > 0 ? View.VISIBLE : View.GONE);
                this.activity.daibanCount.setVisibility(this.activity.daibanTotal > 0 ? View.VISIBLE : View.GONE);
                // falls through to update the badge count
            case 4:
                // Example: cached 2, unread 5, notice 1 and daiban 0 give a badge of 8.
                int badgecount = this.activity.cachedCount + this.activity.unreadCount
                        + this.activity.noticeCount + this.activity.daibanTotal;
                this.activity.getTabHostActivity().setSmsCount(badgecount);
                break;
            case 80000:

                // The contact cache is reloaded before the conversation load is started.
                ContactManager2.getInstance().reload();
                this.activity.startLoadingConversations();
                break;
        }
    }
}
