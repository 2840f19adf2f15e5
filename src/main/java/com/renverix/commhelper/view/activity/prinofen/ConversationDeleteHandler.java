/*
 * Main-thread handler for the conversation delete screen. Message 17 installs the activity's
 * cursor into its adapter. Messages 1111 and 1110, sent by ConversationItemClickListener when a
 * row is selected or deselected, change the activity's selectedCount, the select-all label and the
 * shared deleteMode flag, then show the count on the delete button.
 */
package com.renverix.commhelper.view.activity.prinofen;

import android.os.Handler;
import android.os.Message;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.CommonUtil;

final class ConversationDeleteHandler extends Handler {

    final PrinofenConversationDeleteActivity activity;

    ConversationDeleteHandler(PrinofenConversationDeleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 17:
                // Nothing is swapped until the adapter exists.
                if (activity.adapter != null) {
                    activity.adapter.changeCursor(activity.cursor);
                    if (activity.cursor != null) {
                        activity.cursor.getCount();
                    }
                }
                break;
            case 1111://刷新删除操作数量
                // Once every row is selected, for example the fifth of five, select-all switches
                // to cancel-all and deleteMode is set, so the next select-all click clears the
                // selection instead.
                int selectedCount = activity.selectedCount + 1;
                activity.selectedCount = selectedCount;
                if (activity.selectedCount >= activity.cursor.getCount()) {
                    activity.selectAllButton.setText(CommonUtil.getTextResIdToStr(R.string.msg_cancel_all));
                    PrinofenConversationDeleteActivity.deleteMode = true;
                }
                activity.batchDeleteButton.setText(CommonUtil.getTextResIdToStr(R.string.str_Delete) + "(" + activity.selectedCount + ")");
                break;
            case 1110://刷新删除操作数量
                // Any deselection means not every row is selected, so select-all is restored and
                // deleteMode cleared; the count is clamped at zero so the button never shows a
                // negative number.
                selectedCount = activity.selectedCount - 1;
                activity.selectedCount = selectedCount;
                if (activity.selectedCount < 0) activity.selectedCount = 0;
                activity.selectAllButton.setText(CommonUtil.getTextResIdToStr(R.string.msg_select_all));
                PrinofenConversationDeleteActivity.deleteMode = false;
                activity.batchDeleteButton.setText(CommonUtil.getTextResIdToStr(R.string.str_Delete) + "(" + activity.selectedCount + ")");
                break;
        }
    }
}
