/*
 * Dialog button handler that saves the dialog's text as a group title through
 * GroupManagerActivity.saveGroupTitle, passing the value 4 and the ID of the group currently
 * selected in the action handler.
 */
package com.renverix.commhelper.view.activity.contacts;

import com.renverix.commhelper.view.custom.CommonDialog;

final class GroupActionDialogListener implements CommonDialog.OnDialogButtonListener {
    final GroupManagerActivity.GroupActionHandler actionHandler;

    GroupActionDialogListener(GroupManagerActivity.GroupActionHandler handler) {
        this.actionHandler = handler;
    }

    @Override
    public final void onDialogButtonClick(CommonDialog dialog, int which) {
        GroupManagerActivity.saveGroupTitle(this.actionHandler.activity, dialog, 4, this.actionHandler.selectedGroup.getId());
    }
}
