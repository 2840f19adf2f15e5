/*
 * Main-thread callback for a successful file transcode: moves the owning RingMakerView to step 3
 * through callShowStep.
 */
package com.cmsc.cmmusic.common;

final class FileSuccessRunnable implements Runnable {

    FileSuccessRunnable(FileRequestRunnable owner) {
        this.owner = owner;
    }

    public final void run() {
        RingMakerView.callShowStep(this.owner.owner, 3);
    }

    final FileRequestRunnable owner;
}
