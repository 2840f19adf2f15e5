/*
 * Posted when the sync library is about to validate the auth session: it recreates the loading
 * dialog if the field is null, non-cancelable like the constructor's, then sets the token
 * validation message and shows it.
 */
package com.renverix.commhelper.business;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.custom.LoadingDialog;

final class ShowLoadingTask implements Runnable {

    final ContactBackupManager owner;

    ShowLoadingTask(ContactBackupManager provider) {
        this.owner = provider;
    }

    @Override
    public final void run() {
        if (owner.loadingDialog == null) {
            owner.loadingDialog = new LoadingDialog(owner.context);
            owner.loadingDialog.setCancelable(false);
        }
        owner.loadingDialog.setMessage(R.string.backups_validate_token_now);
        owner.loadingDialog.show();
    }
}
