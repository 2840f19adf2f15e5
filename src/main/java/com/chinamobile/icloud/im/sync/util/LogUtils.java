/*
 * Writes info messages to the Android log under the fixed tag "ContactManager".
 */
package com.chinamobile.icloud.im.sync.util;

import android.util.Log;

public class LogUtils {
    public void i(String msg) {
        Log.i("ContactManager", msg);
    }
}
