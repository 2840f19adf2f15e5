/*
 * Takes the user's current ringtone list and stores its first entry as currentRing, or null when
 * the list is missing or empty. It then starts the tone-box load through
 * RingtoneMyActivity.loadCrbtBox.
 */
package com.renverix.commhelper.view.activity.ringtone;

import com.renverix.commhelper.util.ringtone.nationwide.LoadTask;

import java.util.List;

final class RingtoneMyCurrentCallback implements LoadTask.RingtoneCallback
{
    final RingtoneMyActivity activity;

    RingtoneMyCurrentCallback(RingtoneMyActivity ringtoneMyActivity)
    {
        activity = ringtoneMyActivity;
    }

    @Override
    public void onFinish(Object result)
    {
        com.cmsc.cmmusic.common.model.CrbtListRsp rsp = (com.cmsc.cmmusic.common.model.CrbtListRsp)result;
        if (rsp != null)
        {
            List<com.cmsc.cmmusic.common.model.ToneInfo2> toneInfos = rsp.getToneInfos();

            if (toneInfos != null && toneInfos.size() > 0)
            {
                activity.currentRing = toneInfos.get(0);
            }
            else
            {
                activity.currentRing = null;
            }
            // Runs only after currentRing is set, and not at all when rsp is null, so a missing
            // reply ends the chain here.
            RingtoneMyActivity.loadCrbtBox(activity);
        }
    }


}
