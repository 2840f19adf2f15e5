/*
 * Starts batch deletion on the delete screen, or shows an alert toast when there is nothing to
 * delete.
 */
package com.renverix.commhelper.view.activity.sms;

import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.CommonUtil;

final class DeleteButtonClickListener implements View.OnClickListener {
    final SmsConversationDeleteActivity activity;

    DeleteButtonClickListener(SmsConversationDeleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Blocks when the selection counter is zero or below, the list view is null, or the list
        // has no rows; only otherwise is the confirm dialog shown.
        if ((this.activity.counter <= 0) || (this.activity.conversationList == null)
                || (this.activity.conversationList.getCount() <= 0)) {
            CommonUtil.showToastInfo(CommonUtil.getTextResIdToStr(R.string.msg_conversation_alert),
                    this.activity.context);
        } else {
            SmsConversationDeleteActivity.showDeleteConfirmDialog(this.activity);
        }
    }
}
