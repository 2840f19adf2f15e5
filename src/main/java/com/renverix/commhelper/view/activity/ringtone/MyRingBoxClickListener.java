/*
 * Handles a tap in the ring box screen using the shared UserData singleton. A super VIP user just
 * closes the activity. Any other user is sent to the club VIP opening screen.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.content.Intent;
import android.view.View;

import com.renverix.commhelper.bean.UserData;

final class MyRingBoxClickListener implements android.view.View.OnClickListener {
    final MyRingBoxActivity activity;

    MyRingBoxClickListener(MyRingBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        UserData userData = UserData.getInstance();
        if (userData.isSuperVIP()) {
            activity.finish();
        } else {
            Intent intent = new Intent(activity, OpenClubUserVIPActivity.class);
            activity.startActivity(intent);
        }
    }
}
