package com.renverix.commhelper.view.activity.ringtone;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.StatisiticUtil;

/**
 * Handles the give response. It counts '000000' under the 'give' label, where the buy path uses
 * 'only'.
 */
final class NationwideRingOrderGiveCallback implements com.cmsc.cmmusic.common.ab<com.cmsc.cmmusic.common.a.z> {
    final NationwideRingOrderActivity.RingOrderClickListener activity;

    NationwideRingOrderGiveCallback(NationwideRingOrderActivity.RingOrderClickListener activity) {
        this.activity = activity;
    }

    @Override
    public final void a(com.cmsc.cmmusic.common.a.z result) {
        if (result != null) {
            if ("000000".equals(result.r())) {
                StatisiticUtil.functiontSatisticsByOne(activity.outer, "ringtonelib_order_quan_guo", "give");
            } else if (result.r().equals("999002")) {
                CommonUtil.showToastInfo(R.string.ringtone_error_tip, activity.outer);
            }
            // This log runs after the branches, so it covers every non-null result whatever r()
            // returns.
            LogUtils.d(NationwideRingOrderActivity.TAG, (new StringBuilder()).append("彩铃赠送日志==============").append(result.toString()).toString());
        }
    }
}
