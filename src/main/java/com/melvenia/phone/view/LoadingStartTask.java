/*
 * Runnable that starts the owning CommonLoadingView's animation, and does nothing while that field
 * is null.
 */
package com.melvenia.phone.view;

final class LoadingStartTask implements Runnable {
    final CommonLoadingView owner;

    LoadingStartTask(CommonLoadingView view) {
        owner = view;
    }

    @Override
    public final void run() {
        if (null != owner.animation) {
            owner.animation.start();
        }
    }
}
