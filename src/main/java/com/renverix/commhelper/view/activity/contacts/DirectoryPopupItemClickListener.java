/*
 * Handles a tap in the popup menu list by passing the tapped position to
 * DirectoryActivity.handleMenuItemClick and then dismissing menuDialog, so the menu closes after
 * the chosen action runs.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.view.View;
import android.widget.AdapterView;

/**
 * @FileName: DirectoryPopupItemClickListener.java
 */
final class DirectoryPopupItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final DirectoryActivity activity;

    DirectoryPopupItemClickListener(DirectoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        DirectoryActivity.handleMenuItemClick(activity, position);
        activity.menuDialog.dismiss();
    }

}
