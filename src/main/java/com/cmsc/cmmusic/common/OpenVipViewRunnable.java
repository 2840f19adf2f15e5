/*
 * Runs on the main thread: replaces the activity's content with a new OpenMemberView and then
 * gives it the order policy of the originating OrderDetailView.
 */
package com.cmsc.cmmusic.common;

import android.os.Bundle;

final class OpenVipViewRunnable implements Runnable {

    OpenVipViewRunnable(OpenVipThread owner) {
        this.owner = owner;
    }

    public final void run() {
        OpenMemberView view = new OpenMemberView(this.owner.owner.owner.activity, new Bundle());
        this.owner.owner.owner.activity.setContentView(view);
        view.setOrder(this.owner.owner.owner.request);
     }

    final OpenVipThread owner;
}
