/*
 * First stage of the ring box load. It gathers the tone IDs of the response into the activity's
 * pendingNumbers, then starts the personal ring box request, whose PersonalRingInfoCallback builds
 * the list using those IDs.
 */
package com.renverix.commhelper.view.activity.ringtone;

import com.renverix.commhelper.util.ringtone.nationwide.LoadTask;
import com.renverix.commhelper.util.ringtone.nationwide.NationRingtoneUtil;

import java.util.List;

final class CrbtBoxListCallback implements LoadTask.RingtoneCallback
{

    final NationwideMyRingBoxActivity activity;

    CrbtBoxListCallback(NationwideMyRingBoxActivity activity)
    {
        this.activity = activity;
    }

    public final void onFinish(Object obj)
    {
        com.cmsc.cmmusic.common.model.CrbtListRsp rsp = (com.cmsc.cmmusic.common.model.CrbtListRsp)obj;
        if(rsp != null)
        {
            List<com.cmsc.cmmusic.common.model.ToneInfo2> list = rsp.getToneInfos();
            if(list != null)
            {
                // The collection is cleared only when a list arrived, so a response without tones
                // keeps the previous IDs.
                activity.pendingNumbers.clear();
                for(com.cmsc.cmmusic.common.model.ToneInfo2 tone : list)
                    activity.pendingNumbers.add(tone.getToneID());

            }
            // The follow-up request runs for any non-null response, even one without a tone list;
            // its task is kept in pendingTask.
            activity.pendingTask = NationRingtoneUtil.getCrbtBox(activity, new PersonalRingInfoCallback(this));
        }
    }
}
