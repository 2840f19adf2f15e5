/*
 * Sends users whose memberLevel is not "3", including a null level, to the MiGu open web screen
 * after setting pendingRefresh on the order activity. At level "3" a click does nothing.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.content.Intent;
import android.view.View;

final class RingOrderOpenClickListener implements android.view.View.OnClickListener {
    final Ring_OrderActivity activity;

    RingOrderOpenClickListener(Ring_OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!"3".equals(activity.memberLevel)) {
            activity.pendingRefresh = true;
            Intent intent = new Intent(activity, MiGuOpenWebActivity.class);
            activity.startActivity(intent);
        }
    }
}
