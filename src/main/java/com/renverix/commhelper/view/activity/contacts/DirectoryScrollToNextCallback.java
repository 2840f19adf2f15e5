/*
 * Scrolls DirectoryActivity's expandable list to the row after the reported position. For example,
 * a change to position 4 selects row 5.
 */
package com.renverix.commhelper.view.activity.contacts;

import com.renverix.commhelper.view.custom.BusinessCardListHelper;

/**
 * @FileName: DirectoryScrollToNextCallback.java
 */
final class DirectoryScrollToNextCallback implements BusinessCardListHelper.OnPositionChangeListener {

    final DirectoryActivity activity;

    DirectoryScrollToNextCallback(DirectoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionChange(int position) {
        activity.expandableList.setSelection(position + 1);
    }

}
