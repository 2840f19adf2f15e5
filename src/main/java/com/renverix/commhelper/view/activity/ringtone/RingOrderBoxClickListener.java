/*
 * Handles the order-tone-box button and stops when NetStateUtil reports no network. Otherwise it
 * branches on the user's ringtone state. An invalid ringtone status triggers a status query, an
 * open ringtone leads to the order confirmation, and a ringtone that is not open starts
 * Ring_OpenActivity.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.content.Intent;
import android.view.View;

import com.renverix.commhelper.util.NetStateUtil;

final class RingOrderBoxClickListener implements View.OnClickListener
{
    final Ring_OrderBoxActivity activity;

    RingOrderBoxClickListener(Ring_OrderBoxActivity ring_OrderBoxActivity)
    {
        activity = ring_OrderBoxActivity;
    }

    @Override
    public void onClick(View v)
    {

        if (NetStateUtil.isNetworkAvailableShowToast(activity))
        {

            if (!activity.userData.isValidRingTone())
            {
                // 不支持彩铃的地区
                activity.queryRingStatus();
            }
            else
            {
                // If neither isOpenRingTone nor notOpenRingTone holds, the tap does nothing.
                if (activity.userData.isOpenRingTone())
                {
                    // 已开通彩铃
                    activity.showOrderConfirm();
                }
                else if (activity.userData.notOpenRingTone())
                {
                    // 用户未开通彩铃
                    activity.startActivity(new Intent(activity, Ring_OpenActivity.class));
                }
            }
        }
    }
}
