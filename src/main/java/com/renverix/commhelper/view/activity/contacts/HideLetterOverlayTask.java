package com.renverix.commhelper.view.activity.contacts;

import android.view.View;

final class HideLetterOverlayTask extends GroupMemberActivity.DismissTask {
    final GroupMemberActivity activity;

    HideLetterOverlayTask(GroupMemberActivity groupMemberActivity) {
        groupMemberActivity.super();
        this.activity = groupMemberActivity;
    }

    @Override
    public final void run() {
        // Hides the letter index only while the user is not touching it.
        if (!this.activity.letterListView.isTouching()) {
            this.activity.letterListView.setVisibility(View.GONE);
        }
    }
}
