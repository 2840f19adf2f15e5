package com.renverix.commhelper.view.activity.contacts;

final class RemoveOverlayTask extends GroupMemberActivity.DismissTask {
    final GroupMemberActivity activity;

    RemoveOverlayTask(GroupMemberActivity groupMemberActivity) {
        groupMemberActivity.super();
        this.activity = groupMemberActivity;
    }

    @Override
    public final void run() {
        // Hides the overlay every time (8 is View.GONE), without the touch check the letter-index
        // task makes.
        this.activity.overlayView.setVisibility(8);
    }
}
