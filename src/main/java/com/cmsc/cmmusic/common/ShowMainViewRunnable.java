/*
 * Main-thread step that replaces the activity content with a new OpenMemberView, gives it the
 * owner's chain policy, and dismisses the progress dialog.
 */
package com.cmsc.cmmusic.common;

import android.os.Bundle;

final class ShowMainViewRunnable implements Runnable {

    ShowMainViewRunnable(RingMakerView owner) {
        this.owner = owner;
    }

    public final void run() {
        OpenMemberView view = new OpenMemberView(RingMakerView.activity, new Bundle());
        RingMakerView.activity.setContentView(view);
        view.setOrder(this.owner.chain);
        RingMakerView.activity.dismissProgress();
    }

    final RingMakerView owner;
}
