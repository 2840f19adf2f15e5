package com.renverix.commhelper.view.activity;

import android.os.Handler;
import android.os.Message;

import com.renverix.commhelper.view.activity.prinofen.PrinofenConversationActivity;

final class InfomationCenterHandler extends Handler
{
    InfomationCenterHandler(InfomationCenterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        // 0 refreshes prinofenComponent and the unread tabs, 1 reloads unread counts, 2 resets tab
        // state, and 256 handles conversation updates.
        switch (msg.what)
        {
        case 0:
            // prinofenComponent may be null; the unread tabs are refreshed either way.
            if (activity.prinofenComponent != null)
            {
                System.out.println("jdoe UPDATE_LIST");
                activity.prinofenComponent.sendEmptyMessage(0);
            }
            InfomationCenterActivity.refreshUnreadTabs(activity);
            break;
        case 1:
            activity.loadUnreadCounts();
            break;
        case 2:
            InfomationCenterActivity.resetTabState();
            break;
        case 256:
            // The conversation list refreshes only when its tab is the current page. The prinofen
            // unread count always refreshes.
            if (activity.tabClasses[activity.currentPage] == PrinofenConversationActivity.class)
            {
                activity.conversationComponent.sendEmptyMessage(0);
            }
            activity.refreshPrinofenUnread();
            break;
        default:
            break;
        }
    }

    private final InfomationCenterActivity activity;
}
