/*
 * Loads the delete screen's conversation id map on a background thread; the returned map is not
 * kept here.
 */
package com.renverix.commhelper.view.activity.sms;

final class SelectionLoadThread extends Thread {
    final SmsConversationDeleteActivity activity;

    SelectionLoadThread(SmsConversationDeleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SmsConversationDeleteActivity.loadConversationIds(this.activity);
    }
}
