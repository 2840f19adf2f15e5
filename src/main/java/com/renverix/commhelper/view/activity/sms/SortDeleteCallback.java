/*
 * Receives actions from the sort-delete list and keeps the activity's selection bookkeeping
 * current. Action 100 opens the per-conversation delete screen with that conversation's saved
 * select-all flag and selected data. Action 101 moves the selected count by one and 103 sets it
 * outright; both then post code 2 to the handler. Every path returns null.
 */
package com.renverix.commhelper.view.activity.sms;

import android.content.Intent;

import com.renverix.commhelper.bean.ConversationInfo;
import com.renverix.commhelper.components.ActionDispatcher;

import java.io.Serializable;

final class SortDeleteCallback implements ActionDispatcher {
    final SmsConversationSortDeleteActivity activity;

    SortDeleteCallback(SmsConversationSortDeleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object dispatch(int action, Object... args) {
        // A call without arguments is ignored for every action.
        if ((args == null) || (args.length == 0)) {
            return null;
        }
        switch (action) {
            case 100:
                Intent intent = new Intent(this.activity,
                        SmsChatAiDeleteActivity.class);
                intent.putExtra("CONVERSATIONINFO", (ConversationInfo) args[0]);
                // Records the opened conversation on the activity before its id is used for both
                // lookups.
                this.activity.currentConversation = ((ConversationInfo) args[0]);
                // Both lookups are keyed by the conversation id as an Integer; a missing entry
                // puts a null extra.
                intent.putExtra("CONVER_HAS_SELECTALL",
                        (Serializable) this.activity.selectionState.get(Integer
                                .valueOf(this.activity.currentConversation
                                        .getId())));
                intent.putExtra("CONVER_HAS_SELECT_DATA",
                        this.activity.selectedMessages.get(Integer
                                .valueOf(this.activity.currentConversation
                                        .getId())));
                // The activity's viewMode doubles as the request code.
                this.activity.startActivityForResult(intent,
                        this.activity.viewMode);
                break;
            case 101:
                // args[0] must be a Boolean; true counts one more selection.
                if (((Boolean) args[0]).booleanValue()) {
                    SmsConversationSortDeleteActivity selectActivity = this.activity;
                    selectActivity.selectedCount = (selectActivity.selectedCount + 1);
                } else {
                    SmsConversationSortDeleteActivity deselectActivity = this.activity;
                    deselectActivity.selectedCount = (deselectActivity.selectedCount - 1);
                    // On deselect, an optional second Integer argument removes that entry from
                    // selectedMessages; example: dispatch(101, false, 7) lowers the count by one
                    // and drops entry 7.
                    if (args.length > 1) {
                        this.activity.selectedMessages.remove((Integer) args[1]);
                    }
                }
                this.activity.handler.sendEmptyMessage(2);
                break;
            case 103:
                // Replaces the count with args[0], which must be an Integer.
                this.activity.selectedCount = ((Integer) args[0]).intValue();
                this.activity.handler.sendEmptyMessage(2);
                break;
        }
        return null;
    }
}
