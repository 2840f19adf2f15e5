/*
 * Runnable that releases and then reloads the activity's user session, passes 1 and 16 to
 * Constant.addFlag, and calls onFinish on every registered group callback.
 */
package com.renverix.commhelper.view.activity;

import com.renverix.commhelper.components.ActionListeners;
import com.renverix.commhelper.util.Constant;

import java.util.Iterator;
import java.util.Map;

final class TabHostCleanupRunnable implements Runnable
{
    TabHostCleanupRunnable(TabHostActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.userSession.release();
        activity.userSession.reload();
        Constant.addFlag(1);
        Constant.addFlag(16);
        if (activity.groupCallbacks.size() != 0)
        {
            // Each map value is cast to FinishListener, so a value of another type throws
            // ClassCastException; keys are ignored.
            for (Iterator iterator = activity.groupCallbacks.entrySet().iterator(); iterator.hasNext();)
            {
                Map.Entry e = (Map.Entry) iterator.next();
                ActionListeners.FinishListener finishListener = (ActionListeners.FinishListener) e.getValue();
                finishListener.onFinish();
            }
        }
    }

    private final TabHostActivity activity;
}
