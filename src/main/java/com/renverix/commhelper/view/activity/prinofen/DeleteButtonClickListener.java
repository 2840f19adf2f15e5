/*
 * Handles the batch delete button by opening the delete dialog through
 * PrinofenConversationDeleteActivity.showDeleteDialog, or showing an alert toast when there is
 * nothing to delete.
 */
package com.renverix.commhelper.view.activity.prinofen;

import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.CommonUtil;

final class DeleteButtonClickListener implements View.OnClickListener {

    final PrinofenConversationDeleteActivity activity;

    DeleteButtonClickListener(PrinofenConversationDeleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        //没有选中任何数据，则不予删除并 提示信息
        if ((activity.selectedCount <= 0) || activity.cursor == null || activity.cursor.getCount() <= 0) {
            // A null or empty cursor also blocks deletion, even when selectedCount is positive.
            CommonUtil.showToastInfo(CommonUtil.getTextResIdToStr(R.string.msg_conversation_alert), activity.context);
            return;
        }
        //批量删除
        PrinofenConversationDeleteActivity.showDeleteDialog(activity);
    }
}
