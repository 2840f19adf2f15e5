package com.renverix.commhelper.view.activity;

/**
 * 刷新任务
 */
final class InfomationCenterRefreshRunnable implements Runnable
{
    InfomationCenterRefreshRunnable(InfomationCenterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        // The prinofen unread count is refreshed before refreshUnreadTabs runs.
        activity.refreshPrinofenUnread();
        InfomationCenterActivity.refreshUnreadTabs(activity);
    }

    private final InfomationCenterActivity activity;
}
