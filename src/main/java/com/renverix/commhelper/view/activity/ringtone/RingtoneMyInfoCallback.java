/*
 * Logs the personal ringtone reply and passes its tone list to showRingtones. Nothing is called
 * when the reply itself is null.
 */
package com.renverix.commhelper.view.activity.ringtone;

import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.ringtone.nationwide.LoadTask;

import java.util.List;

final class RingtoneMyInfoCallback implements LoadTask.RingtoneCallback
{
    final RingtoneMyActivity activity;

    RingtoneMyInfoCallback(RingtoneMyActivity ringtoneMyActivity)
    {
        activity = ringtoneMyActivity;
    }

    @Override
    public void onFinish(Object result)
    {
        com.cmsc.cmmusic.common.model.CrbtListRsp rsp = (com.cmsc.cmmusic.common.model.CrbtListRsp)result;
        if (rsp != null)
        {
            LogUtils.d("wsx", "个人彩铃信息==============" + rsp.toString());
            List<com.cmsc.cmmusic.common.model.ToneInfo2> toneInfos = rsp.getToneInfos();

            // The list goes through as returned and may be null or empty; it is not checked here.
            activity.showRingtones(toneInfos);
        }
    }
}
