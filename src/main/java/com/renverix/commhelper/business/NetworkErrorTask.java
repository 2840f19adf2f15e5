/*
 * Posted to the manager's handler after the sync library reports an auth session: it always closes
 * the loading dialog, and toasts that the network request failed only when the Auth's result code
 * is 0.
 */
package com.renverix.commhelper.business;

import com.chinamobile.icloud.im.sync.model.Auth;
import com.renverix.commhelper.view.custom.ToastUtil2;

final class NetworkErrorTask implements Runnable {

    private final Auth auth;

    final ContactBackupManager owner;

    NetworkErrorTask(ContactBackupManager provider, Auth auth) {
        this.owner = provider;
        this.auth = auth;
    }

    @Override
    public final void run() {
        if (owner.loadingDialog != null && owner.loadingDialog.isShowing()) {
            owner.loadingDialog.dismiss();
        }
        if (auth.getResult_code() == 0) {
            ToastUtil2.showShort("网络请求失败...");
        }
    }
}
