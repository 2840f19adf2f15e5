/*
 * Handles the reply to a ringtone gift request. Any non-null result records a "ringtone_send"
 * statistic. A long toast then shows success for code "000000" or the server's message otherwise.
 * The activity finishes whether or not a result arrived.
 */
package com.renverix.commhelper.view.activity.ringtone;

import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.view.custom.ToastUtil2;

final class NationPrsentRingSendCallback implements com.cmsc.cmmusic.common.ResultListener<com.cmsc.cmmusic.common.model.Result>
{
    final NationPrsentRingActivity activity;

    NationPrsentRingSendCallback(NationPrsentRingActivity nationPrsentRingActivity)
    {
        activity = nationPrsentRingActivity;
    }

    @Override
    public void onResult(com.cmsc.cmmusic.common.model.Result result)
    {
        if (result != null)
        {
            // Recorded before the code is checked, so failed gifts are counted too.
            StatisiticUtil.functiontSatistics(activity.context, "ringtone_send");
            if ("000000".equals(result.getResCode()))
            {
                ToastUtil2.showLong("赠送铃音成功");

            }
            else
            {
                ToastUtil2.showLong(result.getResMsg());
            }
        }
        activity.finish();
    }
}
