package com.renverix.commhelper.view.activity.contacts;

final class HideLetterOverlayTask extends GroupMemberActivity.DismissTask {
    final GroupMemberActivity activity;

    HideLetterOverlayTask(GroupMemberActivity groupMemberActivity) {
        groupMemberActivity.super();
        this.activity = groupMemberActivity;
    }

    @Override
    public final void run() {
        // Hides the letter index (8 is View.GONE) only while the user is not touching it.
        if (!this.activity.letterListView.isTouching()) {
            this.activity.letterListView.setVisibility(8);
        }
    }
}
