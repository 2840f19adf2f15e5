/*
 * Decides, on each message, whether FlingGalleryArrows should show its left and right arrows, by
 * comparing the positions of the gallery's first and last items with the arrows. Nothing happens
 * while the item container has no children.
 */
package com.renverix.commhelper.view.custom;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.renverix.commhelper.util.netmonitor.ViewInfo;

final class FlingArrowsHandler extends Handler {
    final FlingGalleryArrows arrows;

    FlingArrowsHandler(FlingGalleryArrows arrows) {
        this.arrows = arrows;
    }

    // Shows each arrow only while content extends past it
    @Override
    public final void handleMessage(Message message) {
        View firstChild = arrows.gallery.itemContainer.getChildAt(0);
        if (firstChild != null) {
            // The last child is found through gallery.getCount() - 1, so that count must match the
            // number of children in itemContainer.
            View lastChild = arrows.gallery.itemContainer.getChildAt(arrows.gallery.getCount() - 1);
            int lastChildRight = ViewInfo.getX(lastChild) + lastChild.getWidth();
            boolean showLeft;
            boolean showRight;
            // The left arrow shows when the first item's x is less than the left arrow's width;
            // for example, width 40 and x -120 gives true.
            if (ViewInfo.getViewWidth(arrows.leftArrow) > ViewInfo.getX(firstChild)) {
                showLeft = true;
            } else {
                showLeft = false;
            }
            if (lastChildRight > ViewInfo.getX(arrows.rightArrow)) {
                showRight = true;
            } else {
                showRight = false;
            }
            FlingGalleryArrows.updateArrows(arrows, showLeft, showRight);
        }
    }
}
