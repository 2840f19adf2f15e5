/*
 * Opens MiGuOpenWebActivity when memberLevel is anything other than "3", including null. It sets
 * the activity's needResume flag before launching.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.content.Intent;
import android.view.View;

final class RingOrderBoxWebOpenClickListener implements View.OnClickListener
{
    final Ring_OrderBoxActivity activity;

    RingOrderBoxWebOpenClickListener(Ring_OrderBoxActivity ring_OrderBoxActivity)
    {
        activity = ring_OrderBoxActivity;
    }

    @Override
    public void onClick(View v)
    {
        if (!"3".equals(activity.memberLevel))
        {
            activity.needResume = true;

            activity.startActivity(new Intent(activity, MiGuOpenWebActivity.class));

        }
    }
}
