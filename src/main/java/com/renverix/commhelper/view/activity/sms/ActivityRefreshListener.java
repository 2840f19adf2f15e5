/*
 * When an SMS load callback reports completion, refreshes the activity's system-message count and
 * then starts reloading the conversation list; the code argument is ignored.
 */
package com.renverix.commhelper.view.activity.sms;

import com.renverix.commhelper.components.SmsLoadCallback;

final class ActivityRefreshListener implements SmsLoadCallback {
    final SmsConversationActivity activity;

    ActivityRefreshListener(SmsConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitFinished(int code) {
        SmsConversationActivity.refreshSysMsgCount(this.activity);
        this.activity.startLoadingConversations();
    }
}
