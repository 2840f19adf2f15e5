/*
 * Toggles a conversation's selection on the delete screen. It reads the row's _id and target, adds
 * or removes them in the shared selectedThreads map keyed by the id as a string, and asks the
 * activity's handler to raise or lower the selected count with messages 1111 and 1110.
 */
package com.renverix.commhelper.view.activity.prinofen;

import android.view.View;
import android.widget.AdapterView;

import com.renverix.commhelper.util.LogUtils;

final class ConversationItemClickListener implements AdapterView.OnItemClickListener {
    final PrinofenConversationDeleteActivity activity;

    ConversationItemClickListener(PrinofenConversationDeleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The activity cursor is moved to the clicked row using the position argument.
        activity.cursor.moveToPosition(position);
        // Both columns are read as ints and turned into strings, so an id of 42 is stored under
        // key "42" with its target as the value.
        int convId = activity.cursor.getInt(activity.cursor.getColumnIndex("_id"));
        int target = activity.cursor.getInt(activity.cursor.getColumnIndex("target"));
        //如果这个ID已经被选中，则将其移除,同时刷新已选数量值
        if (PrinofenConversationDeleteActivity.selectedThreads.containsKey(convId + "")) {
            PrinofenConversationDeleteActivity.selectedThreads.remove(convId + "");
            LogUtils.d("devtag", "PrinofenConversationDeleteActivity.selectConversationId.remove = " + convId + "&&" + target);
            activity.handler.sendEmptyMessage(1110);
        } else {
            PrinofenConversationDeleteActivity.selectedThreads.put(convId + "", target + "");
            activity.handler.sendEmptyMessage(1111);
            LogUtils.d("devtag", "PrinofenConversationDeleteActivity.selectConversationId.put = " + convId + "&&" + target);
        }
        // Redraws the list at once so the row's checked state follows the map; the count label
        // changes later, when the handler runs.
        activity.adapter.notifyDataSetChanged();
    }
}
