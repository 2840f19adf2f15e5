/*
 * On the handler's thread, refreshes the delete screen's conversation list for codes 1, 2 and
 * 80000; code 80000 reloads the contact cache first, and other codes are ignored.
 */
package com.renverix.commhelper.view.activity.sms;

import android.os.Handler;
import android.os.Message;

import com.renverix.commhelper.business.ContactManager2;

final class DeleteActivityHandler extends Handler {
    final SmsConversationDeleteActivity activity;

    DeleteActivityHandler(SmsConversationDeleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                SmsConversationDeleteActivity.refreshConversationList(this.activity);
                break;
            case 2:
                // Only code 2 guards the refresh, printing and dropping any exception; codes 1 and
                // 80000 let exceptions propagate.
                try {
                    SmsConversationDeleteActivity.refreshConversationList(this.activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 80000:
                ContactManager2.getInstance().reload();
                SmsConversationDeleteActivity.refreshConversationList(this.activity);
                break;
        }
    }
}
