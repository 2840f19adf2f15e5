/*
 * Main-thread callback for a rejected ring creation: moves the owning RingMakerView to step 4.
 */
package com.cmsc.cmmusic.common;

final class VerifyFailRunnable implements Runnable {

    VerifyFailRunnable(VerifyCodeRunnable owner) {
        this.owner = owner;
    }

    public final void run() {
        RingMakerView.callShowStep(this.owner.owner, 4);
    }

    final VerifyCodeRunnable owner;
}
