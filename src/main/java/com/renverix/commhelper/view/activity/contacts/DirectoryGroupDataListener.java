/*
 * When group data loading finishes, posts handler message 7 to DirectoryActivity at once. Nothing
 * is sent if the activity has no handler.
 */
package com.renverix.commhelper.view.activity.contacts;

import com.renverix.commhelper.components.ActionListeners;

/**
 * @FileName: DirectoryGroupDataListener.java
 * 
 */
final class DirectoryGroupDataListener implements ActionListeners.FinishListener {

    final DirectoryActivity activity;

    DirectoryGroupDataListener(DirectoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        if (activity.handler != null) {
            activity.handler.sendEmptyMessage(7);
        }
    }

}
