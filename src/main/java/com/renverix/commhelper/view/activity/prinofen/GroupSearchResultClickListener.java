/*
 * Opens a chat from a row of the group search results. The target id and the name shown in the
 * chat are both read from the activity's search cursor and passed to PrinofenChatActivity as the
 * target and contactName extras.
 */
package com.renverix.commhelper.view.activity.prinofen;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class GroupSearchResultClickListener implements AdapterView.OnItemClickListener {

    final PrinofenGroupActivity activity;
    
    GroupSearchResultClickListener(PrinofenGroupActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the activity cursor at the clicked row, and user_id must parse as an integer.
        activity.cursor.moveToPosition(position);
        int target = Integer.parseInt(
                activity.cursor.getString(activity.cursor.getColumnIndex("user_id")));
        // The name is chosen by getDisplayName from the nickname, the local name and the user id
        // columns.
        String name = PrinofenGroupActivity.getDisplayName(
                activity.cursor.getString(activity.cursor.getColumnIndex("nick_name")),
                activity.cursor.getString(activity.cursor.getColumnIndex("local_name")),
                activity.cursor.getString(activity.cursor.getColumnIndex("user_id")));
        Intent i = new Intent(activity, PrinofenChatActivity.class);
        // A null name is replaced by an empty string so the extra is always set.
        String contactName = name == null ? "" : name;
        i.putExtra("target", target);
        i.putExtra("contactName", contactName);
        activity.startActivity(i);
    }
}
