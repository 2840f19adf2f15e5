/*
 * On a contact-change notification, clears the ContactGroupManager cache, reloads the directory's
 * data, and reschedules handler message 3 for 2000 ms later.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.util.Log;

import com.renverix.commhelper.business.ContactGroupManager;
import com.renverix.commhelper.components.ActionListeners;
import com.renverix.commhelper.util.LogUtils;

/**
 * @Description: 通讯录联系人改变后的处理
 * @FileName: DirectoryContactChangeListener.java
 * 
 */
final class DirectoryContactChangeListener implements ActionListeners {

    final DirectoryActivity activity;

    DirectoryContactChangeListener(DirectoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        ContactGroupManager.getInstance().clearCache();
        Log.e("yun", "OnChangeContact ");
        activity.reloadData();

        // Removing any pending message 3 first means a burst of changes within two seconds yields
        // a single delivery, two seconds after the last change.
        activity.handler.removeMessages(3);
        activity.handler.sendEmptyMessageDelayed(3, 2000);

        LogUtils.v("huhui", "directory--联系人发生变化通知");
    }

}
