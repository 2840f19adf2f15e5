/*
 * Loads the SMS contact list from ContactManager2 into the activity's allContacts, replacing any
 * earlier contents. It then posts message 1 to the activity's handler if the list has entries, or
 * message 2 if it is empty.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.os.Message;

import com.renverix.commhelper.business.ContactManager2;

final class NationPrsentRingLoadRunnable implements Runnable
{
    final NationPrsentRingActivity activity;

    NationPrsentRingLoadRunnable(NationPrsentRingActivity nationPrsentRingActivity)
    {
        activity = nationPrsentRingActivity;
    }

    @Override
    public void run()
    {
        // 获取通讯录
        if (activity.allContacts != null)
        {
            // Clearing first keeps repeated loads from adding the same contacts twice.
            activity.allContacts.clear();
        }
        activity.allContacts.addAll(ContactManager2.getInstance().getSmsContactList());
        // 加载完成,通知主线程
        Message msg = activity.handler.obtainMessage();
        if (activity.allContacts != null && activity.allContacts.size() > 0)
        {
            msg.what = 1;
        }
        else
        {
            msg.what = 2;
        }
        activity.handler.sendMessage(msg);
    }
}
