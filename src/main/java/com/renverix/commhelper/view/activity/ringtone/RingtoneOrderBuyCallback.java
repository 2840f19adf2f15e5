/*
 * Reports the outcome of a ringtone purchase. On "000000" it shows a success toast and records a
 * "ringtone_buy" statistic. On "999002" it shows the ringtone error tip, and other codes or a null
 * result give no feedback.
 */
package com.renverix.commhelper.view.activity.ringtone;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.view.custom.ToastUtil2;

final class RingtoneOrderBuyCallback implements com.cmsc.cmmusic.common.ResultListener<com.cmsc.cmmusic.common.model.Result>
{
    final RingtoneOrderActivity activity;

    RingtoneOrderBuyCallback(RingtoneOrderActivity ringtoneOrderActivity)
    {
        activity = ringtoneOrderActivity;
    }

    @Override
    public void onResult(com.cmsc.cmmusic.common.model.Result result)
    {
        if (result != null)
        {
            LogUtils.d("ringtone", "彩铃订购日志==============" + result.toString());

            if ("000000".equals(result.getResCode()))
            {
                ToastUtil2.showLong("成功");

                // Recorded only for a successful purchase, after the toast is shown.
                StatisiticUtil.functiontSatistics(activity.context, "ringtone_buy");
            }
            else if (result.getResCode().equals("999002"))
            {
                CommonUtil.showToastInfo(R.string.ringtone_error_tip, activity.context);
            }
        }
    }
}
