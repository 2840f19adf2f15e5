/*
 * Watches the raw contacts table for the manager; each change notification, including ones the app
 * caused itself, calls scheduleSync so the local contact count is read again.
 */
package com.renverix.commhelper.business;

import android.database.ContentObserver;
import android.os.Handler;

final class RawContactObserver extends ContentObserver {

    final ContactBackupManager owner;

    RawContactObserver(ContactBackupManager provider, Handler handler) {
        super(handler);
        this.owner = provider;
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        this.owner.scheduleSync();
    }
}
