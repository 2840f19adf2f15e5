/*
 * Main-thread callback for a failed file transcode: moves the owning RingMakerView to step 5
 * through callShowStep.
 */
package com.cmsc.cmmusic.common;

final class FileFailRunnable implements Runnable {

    FileFailRunnable(FileRequestRunnable owner) {
        this.owner = owner;
    }

    public final void run() {
        RingMakerView.callShowStep(this.owner.owner, 5);
    }

    final FileRequestRunnable owner;
}
