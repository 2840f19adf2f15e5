/*
 * On finish, posts empty message code 7 to the selection activity's handler, so the follow-up runs
 * on that handler's thread.
 */
package com.renverix.commhelper.view.activity.sms;

import com.renverix.commhelper.components.ActionListeners;

final class BusinessCardListener implements ActionListeners.FinishListener {
    final SelectBusinessCardActivity activity;

    BusinessCardListener(SelectBusinessCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        this.activity.handler.sendEmptyMessage(7);
    }
}
