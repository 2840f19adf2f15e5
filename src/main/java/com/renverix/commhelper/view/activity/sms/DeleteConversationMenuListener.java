/*
 * Handles a dialog whose only action, index 0, deletes the bound conversation by id and records a
 * statistic; any other index just closes the dialog.
 */
package com.renverix.commhelper.view.activity.sms;

import com.renverix.commhelper.bean.ConversationInfo;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.sms.SmsUtil;
import com.renverix.commhelper.view.custom.CommonDialog;

final class DeleteConversationMenuListener implements CommonDialog.OnDialogButtonListener {
    private final ConversationInfo conversation;
    final SmsConversationActivity activity;

    DeleteConversationMenuListener(SmsConversationActivity activity,
            ConversationInfo conversation) {
        this.activity = activity;
        this.conversation = conversation;
    }

    @Override
    public void onDialogButtonClick(CommonDialog dialog, int which) {
        switch (which) {
            case 0:
                // Unlike the other hold menus, this branch leaves the list adapter untouched after
                // deleting.
                SmsUtil.deleteConversation(this.conversation.getId(),
                        this.activity.getParent());
                StatisiticUtil.functiontSatistics(this.activity, "sms_mms_hold_delete_session");
                break;
            default:
                break;
        }
        // Dismissal runs for every index.
        dialog.dismiss();
    }
}
