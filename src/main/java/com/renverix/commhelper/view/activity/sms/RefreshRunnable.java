/*
 * Reloads the session counts and then starts loading conversations, in that order, on whatever
 * thread runs it.
 */
package com.renverix.commhelper.view.activity.sms;

final class RefreshRunnable implements Runnable {
    final SmsConversationActivity activity;

    RefreshRunnable(SmsConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.loadSessionCount();
        this.activity.startLoadingConversations();
    }
}
