/*
 * Handles the music SDK's result for giving a ring to someone else. A 000000 code records a
 * statistic against the outer order activity, and a 999002 code shows the error toast. Every
 * non-null result is then logged.
 */
package com.renverix.commhelper.view.activity.ringtone;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.StatisiticUtil;

final class NationwideRingOrderGiveCallback implements com.cmsc.cmmusic.common.ResultListener<com.cmsc.cmmusic.common.model.Result> {
    final NationwideRingOrderActivity.RingOrderClickListener activity;

    NationwideRingOrderGiveCallback(NationwideRingOrderActivity.RingOrderClickListener activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(com.cmsc.cmmusic.common.model.Result result) {
        if (result != null) {
            if ("000000".equals(result.getResCode())) {
                // This uses the same statistic key as a purchase and is told apart only by the
                // "give" label.
                StatisiticUtil.functiontSatisticsByOne(activity.outer, "ringtonelib_order_quan_guo", "give");
            } else if (result.getResCode().equals("999002")) {
                CommonUtil.showToastInfo(R.string.ringtone_error_tip, activity.outer);
            }
            // This log runs after the branches, so it covers every non-null result whatever getResCode()
            // returns.
            LogUtils.d(NationwideRingOrderActivity.TAG, (new StringBuilder()).append("彩铃赠送日志==============").append(result.toString()).toString());
        }
    }
}
