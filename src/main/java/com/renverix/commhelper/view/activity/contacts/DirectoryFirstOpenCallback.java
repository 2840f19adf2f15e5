/*
 * Load-finished callback that writes is_first_open = false into the activity's companyPrefs when
 * it was built with firstOpen false, and does nothing when firstOpen is true.
 */
package com.renverix.commhelper.view.activity.contacts;

import com.renverix.commhelper.components.SmsLoadCallback;

/**
 * @FileName: DirectoryFirstOpenCallback.java
 */
final class DirectoryFirstOpenCallback implements SmsLoadCallback {

    final DirectoryActivity activity;
    private final boolean           firstOpen;

    DirectoryFirstOpenCallback(DirectoryActivity activity, boolean firstOpen) {
        this.activity = activity;
        this.firstOpen = firstOpen;
    }

    @Override
    public void onInitFinished(int key) {
        if (!firstOpen) {
            activity.companyPrefs.putBoolean("is_first_open", false);
        }
    }

}
