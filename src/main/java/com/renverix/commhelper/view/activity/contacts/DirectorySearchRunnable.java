/*
 * When run, sends the current text of DirectoryActivity's search box to the activity's handler as
 * message 12, with the text as obj.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.os.Message;
import android.text.TextUtils;

import com.renverix.commhelper.bean.UserData;

/**
 * @FileName: DirectorySearchRunnable.java
 * 
 */
final class DirectorySearchRunnable implements Runnable {

    final DirectoryActivity activity;

    DirectorySearchRunnable(DirectoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        UserData userData = UserData.getInstance();
        // The UserData singleton is consulted before the search text is read, and its result is
        // not used.
        userData.isHasLoadCompanyInfo();

        // No message is sent when the search view is null or its text is empty.
        if (activity.searchView != null) {
            String key = activity.searchView.getEditText().getText().toString();
            if (!TextUtils.isEmpty(key)) {
                Message msg = activity.handler.obtainMessage();
                msg.what = 12;
                msg.obj = key;
                activity.handler.sendMessage(msg);
            }
        }
    }

}
