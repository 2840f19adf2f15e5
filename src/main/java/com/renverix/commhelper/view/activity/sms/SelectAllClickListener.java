/*
 * Toggles select-all on the delete screen. Turning it on sets the counter to the list's row count
 * and fills the static selection map; turning it off clears the map and the counter. Both paths
 * then refresh the adapter and redraw the Delete(n) button and its background from the counter.
 */
package com.renverix.commhelper.view.activity.sms;

import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.CommonUtil;

final class SelectAllClickListener implements View.OnClickListener {
    final SmsConversationDeleteActivity activity;

    SelectAllClickListener(SmsConversationDeleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!this.activity.selectAll) {
            this.activity.selectAll = true;
            this.activity.counter = this.activity.conversationList.getCount();
            // If the cached id map's size differs from the row count, ids are reloaded; otherwise
            // the cached map itself becomes the selection, so a later clear() of the selection
            // also empties conversationIds.
            if (this.activity.conversationIds.size() != this.activity.counter) {
                SmsConversationDeleteActivity.selectedConversations =
                        SmsConversationDeleteActivity.loadConversationIds(this.activity);
            } else {
                SmsConversationDeleteActivity.selectedConversations = this.activity.conversationIds;
            }
            this.activity.selectAllButton.setText(CommonUtil
                    .getTextResIdToStr(R.string.msg_cancel_all));
            this.activity.batchDeleteButton.setText(CommonUtil
                    .getTextResIdToStr(R.string.str_Delete) + "(" + this.activity.counter + ")");
        } else {
            this.activity.selectAll = false;
            // Clears the map in place, which empties conversationIds too when the two share one
            // object.
            SmsConversationDeleteActivity.selectedConversations.clear();
            this.activity.counter = 0;
            this.activity.selectAllButton.setText(CommonUtil
                    .getTextResIdToStr(R.string.msg_select_all));
        }

        this.activity.conversationAdapter.setConversations(this.activity.conversationAdapter.getConversations());
        // Keeps the count from going negative before the label is built.
        if (this.activity.counter < 0) {
            this.activity.counter = 0;
        }
        this.activity.batchDeleteButton.setText(CommonUtil
                .getTextResIdToStr(R.string.str_Delete) + "(" + this.activity.counter + ")");
        // Example: 5 rows selected gives Delete(5) on a pressed background; clearing all gives
        // Delete(0) on the normal one.
        if (this.activity.counter <= 0) {
            this.activity.batchDeleteButton.setBackgroundResource(R.drawable.btn_common_normal);
        } else {
            this.activity.batchDeleteButton.setBackgroundResource(R.drawable.btn_common_pressed);
        }
    }
}
