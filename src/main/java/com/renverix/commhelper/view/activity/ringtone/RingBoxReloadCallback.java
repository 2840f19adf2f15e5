/*
 * When a load task finishes, refreshes the activity's ring box status, whatever object the task
 * returned.
 */
package com.renverix.commhelper.view.activity.ringtone;

import com.renverix.commhelper.util.ringtone.nationwide.LoadTask;

final class RingBoxReloadCallback implements LoadTask.RingtoneCallback
{

    final NationwideMyRingBoxActivity activity;

    RingBoxReloadCallback(NationwideMyRingBoxActivity activity)
    {
        this.activity = activity;
    }

    public final void onFinish(Object obj)
    {
        activity.refreshCrbtStatus();
    }
}
