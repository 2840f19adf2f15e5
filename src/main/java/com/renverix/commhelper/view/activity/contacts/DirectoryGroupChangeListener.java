/*
 * Turns a group-change error callback into handler message 8 on DirectoryActivity, sent
 * immediately without delay.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.util.Log;

import com.renverix.commhelper.components.ActionListeners;

/**
 * @Description: 群组信息发生变化后的处理
 * @FileName: DirectoryGroupChangeListener.java
 * 
 */
final class DirectoryGroupChangeListener implements ActionListeners.ErrorListener {

    final DirectoryActivity activity;

    DirectoryGroupChangeListener(DirectoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        Log.e("OnGroupChangeOnGroupChangeOnGroupChange", "OnGroupChangeOnGroupChange");

        // No message is sent while the activity's handler is null.
        if (activity.handler != null) {
            activity.handler.sendEmptyMessage(8);
        }
    }

}
