/*
 * Watches call-log changes for PhoneStartService, which registers it in onCreate and unregisters
 * it in onDestroy; each change is only logged.
 */
package com.melvenia.phone.service;

import android.database.ContentObserver;
import android.os.Handler;

import com.melvenia.control.util.PrintLog;

final class CallLogObserver extends ContentObserver {

    final PhoneStartService service;

    @Override
    public final void onChange(boolean selfChange) {
        PrintLog.i("LXJ", "监听到数据库变化了");
    }

    CallLogObserver(PhoneStartService service, Handler handler) {
        super(handler);
        this.service = service;

    }

}
