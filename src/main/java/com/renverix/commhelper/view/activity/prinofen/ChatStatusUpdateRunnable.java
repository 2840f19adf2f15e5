/*
 * Refreshes the chat screen's data in three steps: messages are marked failed through the database
 * helper with 60 * 1000 = 60000 as its limit, the unread count is cleared, and the cursor is
 * reloaded last so it sees both changes.
 */
package com.renverix.commhelper.view.activity.prinofen;

import com.renverix.commhelper.util.prinofen.PrinofenDBUtil;

final class ChatStatusUpdateRunnable implements Runnable {
    
    final PrinofenChatActivity activity;
    
    ChatStatusUpdateRunnable(PrinofenChatActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        PrinofenDBUtil.updateMsgStatus2Failed(activity.context, 60 * 1000L);
        PrinofenChatActivity.clearUnreadCount(activity);
        PrinofenChatActivity.loadChatCursor(activity);
    }
}
