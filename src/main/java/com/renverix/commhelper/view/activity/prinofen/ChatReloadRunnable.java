/*
 * Runnable wrapper that reloads the chat screen's message cursor through
 * PrinofenChatActivity.loadChatCursor for the stored activity.
 */
package com.renverix.commhelper.view.activity.prinofen;

final class ChatReloadRunnable implements Runnable {

    final PrinofenChatActivity activity;

    ChatReloadRunnable(PrinofenChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        PrinofenChatActivity.loadChatCursor(activity);
    }
}
