/*
 * Main-thread handler for the chat screen: message 1 puts the activity's current chatCursor into
 * chatAdapter so a newly loaded cursor is shown, and other codes are ignored.
 */
package com.renverix.commhelper.view.activity.prinofen;

import android.os.Handler;
import android.os.Message;

final class ChatHandler extends Handler {

    final PrinofenChatActivity activity;

    ChatHandler(PrinofenChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.chatAdapter.changeCursor(activity.chatCursor);
                break;
        }
    }
}
