package com.renverix.commhelper.view.activity.ringtone;

import com.renverix.commhelper.util.ringtone.nationwide.LoadTask;
import com.renverix.commhelper.util.ringtone.nationwide.NationRingtoneUtil;

import java.util.List;

final class CrbtBoxListCallback implements LoadTask.RingtoneCallback
{

    final NationwideMyRingBoxActivity activity;

    CrbtBoxListCallback(NationwideMyRingBoxActivity nationwidemyringboxactivity)
    {
        activity = nationwidemyringboxactivity;
    }

    /**
     * This is the first step of a two-step load. It collects the numbers from this list and then
     * fetches the box. PersonalRingInfoCallback builds the adapter from both.
     */
    public final void onFinish(Object obj)
    {
        com.cmsc.cmmusic.common.a.h rsp = (com.cmsc.cmmusic.common.a.h)obj;
        if(rsp != null)
        {
            List<com.cmsc.cmmusic.common.a.ai> list = rsp.a();
            if(list != null)
            {
                // A null list keeps the numbers from the previous load.
                activity.pendingNumbers.clear();
                for(com.cmsc.cmmusic.common.a.ai tone : list)
                    activity.pendingNumbers.add(tone.a());

            }
            activity.pendingTask = NationRingtoneUtil.getCrbtBox(activity, new PersonalRingInfoCallback(this));
        }
    }
}
