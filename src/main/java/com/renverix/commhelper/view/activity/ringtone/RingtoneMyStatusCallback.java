/*
 * Shows the membership status from the user info reply. Member level "3" shows the already-member
 * tip and the order-ring image and hides the open-member tip and the know-more image. Any other
 * level does the reverse.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.view.View;

import com.renverix.commhelper.util.ringtone.nationwide.LoadTask;

final class RingtoneMyStatusCallback implements LoadTask.RingtoneCallback
{
    final RingtoneMyActivity activity;

    RingtoneMyStatusCallback(RingtoneMyActivity ringtoneMyActivity)
    {
        activity = ringtoneMyActivity;
    }

    @Override
    public void onFinish(Object result)
    {
        com.cmsc.cmmusic.common.model.UserInfoResult rsp = (com.cmsc.cmmusic.common.model.UserInfoResult)result;
        // A null reply or null user info leaves all four images as they were.
        if (rsp != null)
        {
            com.cmsc.cmmusic.common.model.UserInfo userInfo = rsp.getUserInfo();
            if (userInfo != null)
            {
                // Compared through "3".equals, so a null level takes the non-member branch.
                if ("3".equals(userInfo.getMemLevel()))
                {
                    activity.tipAlreadyMiguImage.setVisibility(View.VISIBLE);
                    activity.orderRingImage.setVisibility(View.VISIBLE);
                    activity.tipOpenMiguImage.setVisibility(View.GONE);
                    activity.knowMoreImage.setVisibility(View.GONE);
                }
                else
                {
                    activity.tipAlreadyMiguImage.setVisibility(View.GONE);
                    activity.orderRingImage.setVisibility(View.GONE);
                    activity.tipOpenMiguImage.setVisibility(View.VISIBLE);
                    activity.knowMoreImage.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
