/*
 * Receives the music SDK's result for a ring purchase and logs it. A 000000 code hides the outer
 * activity's order panel, shows its download panel and records a statistic. A 999002 code shows
 * the ringtone error toast instead.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.StatisiticUtil;

final class NationwideRingOrderBuyCallback implements com.cmsc.cmmusic.common.ResultListener<com.cmsc.cmmusic.common.model.Result> {
    final NationwideRingOrderActivity.RingOrderClickListener activity;

    NationwideRingOrderBuyCallback(NationwideRingOrderActivity.RingOrderClickListener activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(com.cmsc.cmmusic.common.model.Result result) {
        if (result != null) {
            LogUtils.d(NationwideRingOrderActivity.TAG,
                    (new StringBuilder()).append("彩铃订购日志==============").append(result.toString()).toString());
            // The constant is compared first, so this test alone cannot throw when getResCode()
            // returns null.
            if ("000000".equals(result.getResCode())) {
                activity.outer.orderLayout.setVisibility(View.GONE);
                activity.outer.downloadLayout.setVisibility(View.VISIBLE);
                StatisiticUtil.functiontSatisticsByOne(activity.outer, "ringtonelib_order_quan_guo", "only");
            } else if (result.getResCode().equals("999002")) {
                CommonUtil.showToastInfo(R.string.ringtone_error_tip, activity.outer);
            }
        }
    }
}
