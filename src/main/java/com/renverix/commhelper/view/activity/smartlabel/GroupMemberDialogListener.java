/*
 * On a dialog button click, shows a loading dialog that cannot be cancelled and starts a
 * background thread running GroupMemberSyncTask for the stored group name. That task later posts
 * message 3, and GroupMemberHandler then dismisses this dialog.
 */
package com.renverix.commhelper.view.activity.smartlabel;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.StringOperate;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.LoadingDialog;

final class GroupMemberDialogListener implements CommonDialog.OnDialogButtonListener {
	final GroupMember_TwoActivity activity;
	private final String groupName;

	GroupMemberDialogListener(GroupMember_TwoActivity activity, String groupName) {
		this.activity = activity;
		this.groupName = groupName;
	}

	@Override
	public final void onDialogButtonClick(CommonDialog dialog, int which) {
		// The loading dialog is kept in the activity's letterListView field so the handler can
		// dismiss it later.
		this.activity.letterListView = new LoadingDialog(this.activity);
		this.activity.letterListView.setTitle("");
		this.activity.letterListView.setMessage(StringOperate.getString(R.string.group_member_waiting));
		this.activity.letterListView.setCancelable(false);
		this.activity.letterListView.show();

		Thread syncThread = new Thread(new GroupMemberSyncTask(this, this.groupName));
		syncThread.start();
	}
}
