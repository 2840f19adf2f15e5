/*
 * Handles an exception from the sync library on the manager's handler: an IOException turns off
 * the library's retry flag, then the loading dialog and the progress dialog are each closed if
 * showing.
 */
package com.renverix.commhelper.business;

import com.chinamobile.icloud.im.sync.platform.ContactManager;

import java.io.IOException;

final class SyncErrorTask implements Runnable {

    private final Exception error;
    final ContactBackupManager owner;

    SyncErrorTask(ContactBackupManager provider, Exception error) {
        this.owner = provider;
        this.error = error;
    }

    @Override
    public final void run() {
        // Only an IOException changes the retry setting; other exceptions leave it as it was and
        // just close the dialogs.
        if (error instanceof IOException) {
            ContactManager.getInstance().setRetry(false);
        }

        if (owner.loadingDialog != null && owner.loadingDialog.isShowing()) {
            owner.loadingDialog.dismiss();
        }
        if (owner.confirmDialog != null && owner.confirmDialog.isShowing()) {
            owner.confirmDialog.dismiss();
        }
    }
}
