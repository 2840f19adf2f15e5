/*
 * Shows or hides the ring tone screen's title based on the member level in the user info returned
 * by the music SDK.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.view.View;

import com.renverix.commhelper.util.ringtone.nationwide.LoadTask;

final class RingToneVipStatusCallback implements LoadTask.RingtoneCallback {
    final RingToneActivity activity;

    RingToneVipStatusCallback(RingToneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinish(Object obj) {
        // The loader must deliver a UserInfoResult here, since the object is cast to that type.
        com.cmsc.cmmusic.common.model.UserInfoResult result = (com.cmsc.cmmusic.common.model.UserInfoResult) obj;
        if (result != null) {
            com.cmsc.cmmusic.common.model.UserInfo userInfo = result.getUserInfo();
            if (userInfo != null) {
                // The title is visible only when userInfo.getMemLevel() equals '3'. A null result or null
                // userInfo leaves its visibility unchanged.
                if ("3".equals(userInfo.getMemLevel())) {
                    activity.showTitle.setVisibility(View.VISIBLE);
                } else {
                    activity.showTitle.setVisibility(View.GONE);
                }
            }
        }
    }
}
