/*
 * Runs on the background thread that GroupMemberDialogListener starts. It writes the adapter's
 * selected contacts as the members of the group found by name, then marks the activity through
 * setAllSelected. Finally it posts message 3 so the handler can finish the screen on its own
 * thread.
 */
package com.renverix.commhelper.view.activity.smartlabel;

final class GroupMemberSyncTask implements Runnable {
	final GroupMemberDialogListener listener;
	private final String groupName;

	GroupMemberSyncTask(GroupMemberDialogListener listener,
			String groupName) {
		this.listener = listener;
		this.groupName = groupName;
	}

	@Override
	public final void run() {
		this.listener.activity.contactManager.setGroupMembers(
				this.listener.activity.contactRepository.findGroupByName(this.groupName).getId(),
				this.listener.activity.memberAdapter.getSelectedContacts());

		GroupMember_TwoActivity.setAllSelected(this.listener.activity);
		this.listener.activity.handler.sendEmptyMessage(3);
	}
}
