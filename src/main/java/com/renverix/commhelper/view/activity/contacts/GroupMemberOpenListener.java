/*
 * Dialog button handler in the group manager that saves the dialog's title as a group. It then
 * opens GroupMemberActivity for that group, passing type 2 and the group as extras.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.content.Intent;

import com.renverix.commhelper.bean.sms.GroupInfo;
import com.renverix.commhelper.view.custom.CommonDialog;

final class GroupMemberOpenListener implements CommonDialog.OnDialogButtonListener {
    final GroupManagerActivity activity;

    GroupMemberOpenListener(GroupManagerActivity groupManagerActivity) {
        this.activity = groupManagerActivity;
    }

    @Override
    public final void onDialogButtonClick(CommonDialog dialog, int which) {
        // A null group from saveGroupTitle leaves the dialog open and starts nothing.
        GroupInfo item = GroupManagerActivity.saveGroupTitle(this.activity, dialog, 0, 0);
        if (item != null) {
            Intent intent = new Intent();
            intent.setClass(this.activity, GroupMemberActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("groupBean", item);
            // The member screen is started for result with request code 0 so the manager receives
            // its result, and the dialog is cancelled only after the launch.
            this.activity.startActivityForResult(intent, 0);
            dialog.cancel();
        }
    }
}
