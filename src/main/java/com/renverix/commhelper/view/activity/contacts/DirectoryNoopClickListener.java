/*
 * Click listener bound to DirectoryActivity whose onClick is empty, so a view given this listener
 * reacts to clicks with no action.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.view.View;

/**
 * @FileName: DirectoryNoopClickListener.java
 */
final class DirectoryNoopClickListener implements android.view.View.OnClickListener {

    final DirectoryActivity activity;

    DirectoryNoopClickListener(DirectoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }

}
