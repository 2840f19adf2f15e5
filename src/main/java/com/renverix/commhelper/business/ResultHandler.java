/*
 * Turns the manager's messages into user feedback: what is either -1 for a count update or the
 * stored sync action code, in which case obj holds the Boolean success flag set by onSync.
 */
package com.renverix.commhelper.business;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.custom.ToastUtil2;

final class ResultHandler extends Handler {

    final ContactBackupManager owner;

    ResultHandler(ContactBackupManager provider) {
        this.owner = provider;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case -1:
                owner.progressListener.onProgress2(owner.localContactCount, owner.serviceContactCount);
                break;
            case 4:
            case 23:
                // Backup and backup-merge share one branch; obj must be a non-null Boolean, which
                // onSync always supplies.
                if ((Boolean) message.obj) {
                    ToastUtil2.showLong(R.string.backups_success);
                } else {
                    ToastUtil2.showLong(R.string.backups_fail);
                }
                // After a backup, a count-only run fetches the new server contact count.
                owner.startAutoSync();
                break;
            case 5:
            case 24:
                if ((Boolean) message.obj) {
                    ToastUtil2.showLong(R.string.restore_success);
                } else {
                    ToastUtil2.showLong(R.string.restore_fail);
                }
                // After a restore, the local contacts are counted again, since the phone's list
                // may have changed.
                owner.scheduleSync();
                break;
            case 100:
                ToastUtil2.showLong(R.string.tv_empty_req);
                break;
        }
        // Sent after every message, including count updates and codes matched by no case.
        owner.context.sendBroadcast(new Intent(
                "action_contact_changed"));
    }
}
