/*
 * Smoothly scrolls the gallery until the given child sits in the middle of it.
 */
package com.renverix.commhelper.view.custom;

import android.view.View;

/**
 * 把选中项滚动到画廊中间
 */
final class ScrollToViewRunnable implements Runnable {
	final FlingGallery gallery;
	final View child;

	ScrollToViewRunnable(FlingGallery gallery, View child) {
		this.gallery = gallery;
		this.child = child;
	}

	@Override
	public void run() {
		if (child != null) {
			// For example, a child at left 300 and 100 wide in a 500-wide gallery gives 300 - (500
			// - 100) / 2 = 100.
			gallery.smoothScrollTo(child.getLeft() - (gallery.getWidth() - child.getWidth()) / 2, 0);
		}
	}
}
