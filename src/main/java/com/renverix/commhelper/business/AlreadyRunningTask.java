/*
 * Runs on the manager's handler when the sync library reports that a sync is already running: it
 * closes the loading dialog if it is showing, then toasts that a task is already in progress.
 */
package com.renverix.commhelper.business;

import com.renverix.commhelper.view.custom.ToastUtil2;

final class AlreadyRunningTask implements Runnable {

    final ContactBackupManager owner;

    AlreadyRunningTask(ContactBackupManager provider) {
        this.owner = provider;
    }

    @Override
    public final void run() {
        if (this.owner.loadingDialog != null && owner.loadingDialog.isShowing()) {
            this.owner.loadingDialog.dismiss();
        }
        ToastUtil2.showShort("已有进行中的任务");
    }
}
