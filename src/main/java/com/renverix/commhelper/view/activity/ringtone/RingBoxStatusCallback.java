/*
 * Shows the ring box header images that match the membership level in a user info response.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.view.View;

import com.renverix.commhelper.util.ringtone.nationwide.LoadTask;

final class RingBoxStatusCallback implements LoadTask.RingtoneCallback
{

    final NationwideMyRingBoxActivity activity;

    RingBoxStatusCallback(NationwideMyRingBoxActivity activity)
    {
        this.activity = activity;
    }

    public final void onFinish(Object obj)
    {
        com.cmsc.cmmusic.common.model.UserInfoResult userinforesult = (com.cmsc.cmmusic.common.model.UserInfoResult)obj;
        if(userinforesult != null)
        {
            com.cmsc.cmmusic.common.model.UserInfo userinfo = userinforesult.getUserInfo();
            // A member level of "3" shows the already-member and order images and hides the open
            // and know-more images; any other level shows the reverse pair. A null result or user
            // info leaves all four images as they were.
            if(userinfo != null)
                if("3".equals(userinfo.getMemLevel()))
                {
                    activity.alreadyMiguImage.setVisibility(View.VISIBLE);
                    activity.orderRingImage.setVisibility(View.VISIBLE);
                    activity.openMiguImage.setVisibility(View.GONE);
                    activity.knowMoreImage.setVisibility(View.GONE);
                } else
                {
                    activity.alreadyMiguImage.setVisibility(View.GONE);
                    activity.orderRingImage.setVisibility(View.GONE);
                    activity.openMiguImage.setVisibility(View.VISIBLE);
                    activity.knowMoreImage.setVisibility(View.VISIBLE);
                }
        }
    }
}
