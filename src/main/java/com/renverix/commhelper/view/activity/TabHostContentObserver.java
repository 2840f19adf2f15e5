/*
 * ContentObserver that, on each change, measures the gap since the previous change and restarts
 * the contact sync timer.
 */
package com.renverix.commhelper.view.activity;

import android.database.ContentObserver;
import android.os.Handler;

import java.util.Calendar;

/**
 * 数据库信息观察者
 */
final class TabHostContentObserver extends ContentObserver
{
    TabHostContentObserver(TabHostActivity activity, Handler handler)
    {
        super(handler);
        this.activity = activity;
    }

    @Override
    public void onChange(boolean selfChange)
    {
        super.onChange(selfChange);
        activity.timeStamp = Calendar.getInstance().getTimeInMillis() - activity.elapsedTime;
        activity.elapsedTime = Calendar.getInstance().getTimeInMillis();
        // A gap under 500 ms cancels the pending timer, so changes at 0, 200 and 400 ms cancel and
        // restart it each time.
        if (activity.timeStamp < 500 && activity.timer != null)
            activity.timer.cancel();
        TabHostActivity.startContactSyncTimer(activity);
    }

    private final TabHostActivity activity;
}
