/*
 * Receives the reply to an ask-for-ringtone request. On code "000000" it shows a success toast and
 * records a "ringtone_ask" statistic, and for any other code it shows the server's message. The
 * activity is closed in every case.
 */
package com.renverix.commhelper.view.activity.ringtone;

import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.ringtone.nationwide.LoadTask;
import com.renverix.commhelper.view.custom.ToastUtil2;

final class NationPrsentRingAskCallback implements LoadTask.RingtoneCallback
{
    final NationPrsentRingActivity activity;

    NationPrsentRingAskCallback(NationPrsentRingActivity nationPrsentRingActivity)
    {
        activity = nationPrsentRingActivity;
    }

    @Override
    public void onFinish(Object result)
    {
        // The cast has no type check, so the task must deliver a Result or null.
        com.cmsc.cmmusic.common.model.Result rsp = (com.cmsc.cmmusic.common.model.Result)result;
        if (rsp != null)
        {
            LogUtils.d("ringtone", "musicId--" + rsp.toString());
            if ("000000".equals(rsp.getResCode()))
            {
                ToastUtil2.showShort("您的索取请求已发送成功");

                StatisiticUtil.functiontSatistics(activity, "ringtone_ask");
            }
            else
            {
                ToastUtil2.showShort(rsp.getResMsg());
            }
        }
        // Also runs when rsp is null, so a missing reply still closes the screen.
        activity.finish();
    }
}
