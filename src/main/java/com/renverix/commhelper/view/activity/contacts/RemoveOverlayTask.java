package com.renverix.commhelper.view.activity.contacts;

import android.view.View;

final class RemoveOverlayTask extends GroupMemberActivity.DismissTask {
    final GroupMemberActivity activity;

    RemoveOverlayTask(GroupMemberActivity groupMemberActivity) {
        groupMemberActivity.super();
        this.activity = groupMemberActivity;
    }

    @Override
    public final void run() {
        // Hides the overlay every time, without the touch check the letter-index task makes.
        this.activity.overlayView.setVisibility(View.GONE);
    }
}
