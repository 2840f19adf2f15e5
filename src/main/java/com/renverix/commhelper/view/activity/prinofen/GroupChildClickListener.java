/*
 * Opens a chat when a contact row under a group is clicked in the expandable list. The contact is
 * taken from the activity's groupBeans at the given group and child positions; its user id becomes
 * the integer target extra and its display name the contactName extra passed to
 * PrinofenChatActivity.
 */
package com.renverix.commhelper.view.activity.prinofen;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.prinofen.PrinofenCommUtil;

final class GroupChildClickListener implements ExpandableListView.OnChildClickListener {

    final PrinofenGroupActivity activity;

    GroupChildClickListener(PrinofenGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        if (activity.groupBeans != null) {
            if (activity.groupBeans.get(groupPosition).getChildBeans() != null
                    && activity.groupBeans.get(groupPosition).getChildBeans().get(childPosition) != null) {
                // A contact without a user id cannot be opened, so the click is consumed with no
                // action.
                if (activity.groupBeans.get(groupPosition).getChildBeans().get(childPosition).getUserId() == null) {
                    return true;
                }
                // The user id must be a decimal integer string; for example "12345" becomes target
                // 12345.
                int target = Integer.parseInt(activity.groupBeans.get(groupPosition).getChildBeans().get(childPosition).getUserId());
                String name = PrinofenCommUtil.displayPrinofenName(activity.groupBeans.get(groupPosition).getChildBeans().get(childPosition));
                Intent i = new Intent(activity, PrinofenChatActivity.class);
                // A null display name is sent as an empty string so the chat screen always
                // receives a value.
                String contactName = name == null ? "" : name;
                i.putExtra("target", target);
                i.putExtra("contactName", contactName);
                activity.startActivity(i);
                StatisiticUtil.functiontSatistics(activity, "prinofen_chat_from_group");
                return true;
            }
        }
        // Returning false when groups or children are missing leaves the click to the list's
        // default handling.
        return false;
    }
}
