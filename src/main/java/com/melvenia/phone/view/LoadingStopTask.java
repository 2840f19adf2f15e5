/*
 * Runnable that stops the owning CommonLoadingView's animation, and does nothing while that field
 * is null.
 */
package com.melvenia.phone.view;

final class LoadingStopTask implements Runnable {
    final CommonLoadingView owner;

    LoadingStopTask(CommonLoadingView view) {
        owner = view;
    }

    @Override
    public final void run() {
        if (null != owner.animation) {
            owner.animation.stop();
        }
    }
}
