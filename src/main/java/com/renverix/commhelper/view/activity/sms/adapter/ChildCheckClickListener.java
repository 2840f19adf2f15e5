/*
 * Toggles one conversation between fully selected and unselected when its row checkbox is tapped.
 * It writes the adapter's shared selection map, repaints the row in place through the ViewHolder
 * stored as the row's tag, and reports the new state to the adapter's dispatcher.
 */
package com.renverix.commhelper.view.activity.sms.adapter;

import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ConversationInfo;

final class ChildCheckClickListener implements View.OnClickListener {
    private final View rowView;
    private final int groupPosition;
    private final int childPosition;
    private final ConversationInfo conversation;
    final SmsAiDeleteAdapter adapter;

    ChildCheckClickListener(SmsAiDeleteAdapter adapter, View view, int groupPosition, int childPosition, ConversationInfo conversation) {
        this.adapter = adapter;
        this.rowView = view;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        this.conversation = conversation;
    }

    @Override
    public final void onClick(View view) {
        boolean newState;
        SmsAiDeleteAdapter.ViewHolder viewHolder = (SmsAiDeleteAdapter.ViewHolder) this.rowView.getTag();
        ConversationInfo conversation = this.adapter.getConversation(groupPosition, childPosition);
        // The flag mirrors selectionStates because getChildView resets it on each bind. A partly
        // selected conversation also counts as selected, so tapping it clears it.
        if (conversation.getSelected()) {
            this.adapter.selectionStates.remove(Integer.valueOf(this.adapter.getConversation(groupPosition, childPosition).getId()));
            viewHolder.checkBox.setImageResource(R.drawable.common_list_checkbox_normal);
            conversation.setSelected(false);
            this.rowView.setBackgroundDrawable(this.adapter.normalBackground);
            viewHolder.allCountText.setText("(0/" + conversation.getCount() + ")");
            newState = false;
        } else {
            int id = conversation.getId();
            // State 1 means every message is chosen, so a 12-message conversation shows (12/12).
            this.adapter.selectionStates.put(Integer.valueOf(id), Integer.valueOf(1));
            viewHolder.checkBox.setImageResource(R.drawable.common_list_checkbox_checked);
            conversation.setSelected(true);
            this.rowView.setBackgroundDrawable(this.adapter.selectedBackground);
            viewHolder.allCountText.setText("(" + conversation.getCount() + "/" + conversation.getCount() + ")");
            newState = true;
        }
        if (this.adapter.listener != null) {
            this.adapter.listener.dispatch(101, newState, this.conversation.getId());
        }
        // An unchecked child leaves its group no longer fully checked, so the group is unticked
        // and the whole list redrawn to refresh the header. Checking needs no redraw because the
        // row was already updated above.
        if (!newState) {
            this.adapter.checkedGroups.remove(Integer.valueOf(this.groupPosition));
            this.adapter.notifyDataSetChanged();
        }
    }
}
