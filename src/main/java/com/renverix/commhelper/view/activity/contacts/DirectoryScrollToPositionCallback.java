/*
 * Scrolls DirectoryActivity's expandable list straight to the reported position, unlike
 * DirectoryScrollToNextCallback, which adds one. For example, position 4 selects row 4.
 */
package com.renverix.commhelper.view.activity.contacts;

import com.renverix.commhelper.view.custom.BusinessCardListHelper;

/**
 * @FileName: DirectoryScrollToPositionCallback.java
 */
final class DirectoryScrollToPositionCallback implements BusinessCardListHelper.OnPositionChangeListener {

    final DirectoryActivity activity;

    DirectoryScrollToPositionCallback(DirectoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionChange(int position) {
        activity.expandableList.setSelection(position);
    }

}
