/*
 * Dialog button handler on the group member screen. It shows a waiting dialog that can't be
 * cancelled, then starts MemberOperationRunnable on a new thread to apply the pending member
 * change.
 */
package com.renverix.commhelper.view.activity.contacts;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.StringOperate;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.LoadingDialog;

final class DeleteConfirmListener implements CommonDialog.OnDialogButtonListener {
    final GroupMemberActivity activity;

    DeleteConfirmListener(GroupMemberActivity groupMemberActivity) {
        this.activity = groupMemberActivity;
    }

    @Override
    public final void onDialogButtonClick(CommonDialog dialog, int which) {
        this.activity.loadingDialog = new LoadingDialog(this.activity);
        this.activity.loadingDialog.setTitle("");
        this.activity.loadingDialog.setMessage(StringOperate.getString(R.string.group_member_waiting));
        // With cancel turned off, the user can't back out of the dialog while the background
        // member change is running.
        this.activity.loadingDialog.setCancelable(false);
        this.activity.loadingDialog.show();
        new Thread(new MemberOperationRunnable(this)).start();
    }
}
