/*
 * Main-thread step after a failed transcode: shows a toast asking the user to contact an
 * administrator and dismisses the progress dialog.
 */
package com.cmsc.cmmusic.common;

final class TransferFailedRunnable implements Runnable {

    TransferFailedRunnable(FetchInfoRunnable owner) {
        this.owner = owner;
    }

    public final void run() {
        RingMakerView.activity.showToast("铃音转码失败了，请联系管理员！");
        RingMakerView.activity.dismissProgress();
    }

    final FetchInfoRunnable owner;
}
