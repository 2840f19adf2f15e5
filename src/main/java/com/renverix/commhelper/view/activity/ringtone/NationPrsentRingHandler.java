/*
 * Applies the result of the contact load that the load runnable posts. Message 1 filters the full
 * contact list and hands the filtered list to the contact adapter. Message 2 removes the list's
 * adapter.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.os.Handler;
import android.os.Message;
import android.widget.ListAdapter;

final class NationPrsentRingHandler extends Handler
{
    final NationPrsentRingActivity activity;

    NationPrsentRingHandler(NationPrsentRingActivity nationPrsentRingActivity)
    {
        activity = nationPrsentRingActivity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 1:
                // 通讯录加载完成
                activity.filterPhoneContacts(activity.allContacts);
                activity.contactAdapter.setContacts(activity.filteredContacts);
                break;

            case 2:
                // 通讯录无数据
                activity.contactList.setAdapter((ListAdapter)null);

                break;

            default:
                break;
        }
    }
}
