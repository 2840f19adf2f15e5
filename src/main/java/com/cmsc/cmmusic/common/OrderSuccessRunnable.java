/*
 * Main-thread callback for a successful order query: moves the owning RingMakerView to step 6.
 */
package com.cmsc.cmmusic.common;

final class OrderSuccessRunnable implements Runnable {

    OrderSuccessRunnable(OrderRequestRunnable owner) {
        this.owner = owner;
    }

    public final void run() {
        RingMakerView.callShowStep(this.owner.owner, 6);
    }

    final OrderRequestRunnable owner;
}
