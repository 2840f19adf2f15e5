/*
 * Main-thread step that swaps in a new OpenMemberView set up from the owner's chain policy, then
 * dismisses the progress dialog.
 */
package com.cmsc.cmmusic.common;

import android.os.Bundle;

final class ShowPlayerRunnable implements Runnable {

    ShowPlayerRunnable(RingMakerView owner) {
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
