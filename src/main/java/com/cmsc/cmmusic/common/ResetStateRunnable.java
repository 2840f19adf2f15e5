/*
 * Main-thread callback that moves the RingMakerView of its PlayerRequestRunnable to step 6.
 */
package com.cmsc.cmmusic.common;

final class ResetStateRunnable implements Runnable {

    ResetStateRunnable(PlayerRequestRunnable owner) {
        this.owner = owner;
    }

    public final void run() {
        RingMakerView.callShowStep(this.owner.owner, 6);
    }

    final PlayerRequestRunnable owner;
}
