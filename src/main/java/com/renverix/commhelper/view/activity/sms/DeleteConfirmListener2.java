/*
 * On confirmation, whatever button index was pressed, shows a progress indicator and then deletes
 * the selected conversations on a background thread.
 */
package com.renverix.commhelper.view.activity.sms;

import com.renverix.commhelper.view.custom.CommonDialog;

final class DeleteConfirmListener2 implements CommonDialog.OnDialogButtonListener {
    final SmsConversationDeleteActivity activity;

    DeleteConfirmListener2(SmsConversationDeleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogButtonClick(CommonDialog dialog, int which) {
        SmsConversationDeleteActivity.showDeleteProgress(this.activity,
                this.activity);
        // The thread reaches the activity through this listener's activity field.
        new DeleteConversationsThread(this).start();
    }
}
