/*
 * Runs on a thread that owns a Looper. It names a crash log file after the current millisecond
 * time under external storage, closes the CorpaddressDatabase instance, then blocks in the message
 * loop.
 */
package com.renverix.commhelper.util;

import android.os.Environment;
import android.os.Looper;

import com.renverix.commhelper.corpaddress.db.CorpaddressDatabase;

import java.io.File;

final class CrashLogThread extends Thread {

    final CrashHandler handler;

    CrashLogThread(CrashHandler crashHandler) {
        this.handler=crashHandler;
    }

    @Override
    public void run() {
        Looper.prepare();
        String logFileName = "crash-" + System.currentTimeMillis() + ".log";
        File logFile = new File(Environment.getExternalStorageDirectory(), logFileName);
        try {
            // Failures while closing the database are ignored, so the thread still reaches
            // Looper.loop.
            CorpaddressDatabase.closeInstance();
        } catch (Exception e) {

        }
        Looper.loop();
    }
}
