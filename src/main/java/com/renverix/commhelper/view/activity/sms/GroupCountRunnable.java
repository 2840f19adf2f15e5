/*
 * Loads the intelligent SMS group list into the sort-delete activity, passing its handler to the
 * loader, then posts empty message code 4 once the list is stored.
 */
package com.renverix.commhelper.view.activity.sms;

import com.renverix.commhelper.util.sms.SmsUtil;

final class GroupCountRunnable implements Runnable {
    final SmsConversationSortDeleteActivity activity;

    GroupCountRunnable(SmsConversationSortDeleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.smartGroups = SmsUtil.getSmsIntelligentGroupList(
                this.activity.context, this.activity.handler);
        this.activity.handler.sendEmptyMessage(4);
    }
}
