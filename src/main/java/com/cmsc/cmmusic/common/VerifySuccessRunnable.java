/*
 * Main-thread callback for a successful ring creation: moves the owning RingMakerView to step 2.
 */
package com.cmsc.cmmusic.common;

final class VerifySuccessRunnable implements Runnable {

    VerifySuccessRunnable(VerifyCodeRunnable owner) {
        this.owner = owner;
    }

    public final void run() {
        RingMakerView.callShowStep(this.owner.owner, 2);
    }

    final VerifyCodeRunnable owner;
}
