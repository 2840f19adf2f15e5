/*
 * Forwards an observer action to DirectoryActivity by sending handler message 5 immediately and
 * then logging. When the activity's handler is null, neither the message nor the log happens.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.util.Log;

import com.renverix.commhelper.components.ActionListeners;

/**
 * @FileName: DirectoryObserverListener.java
 * 
 */
final class DirectoryObserverListener implements ActionListeners {

    final DirectoryActivity activity;

    DirectoryObserverListener(DirectoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        if (activity.handler != null) {
            activity.handler.sendEmptyMessage(5);

            Log.e("addObserverObjaddObserverObjaddObserverObj",
                    "addObserverObjaddObserverObjaddObserverObjaddObserverObjaddObserverObjaddObserverObj");
        }
    }

}
