package com.cmsc.cmmusic.common;

final class VerifyFailRunnable implements Runnable {

    VerifyFailRunnable(VerifyCodeRunnable owner) {
        this.owner = owner;
    }

    /**
     * Posted for a non-null create result with any other code. It selects stage 4.
     */
    public final void run() {
        this.owner.owner.showStage(4);
    }

    final VerifyCodeRunnable owner;
}
