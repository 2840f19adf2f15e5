package com.renverix.commhelper.view.activity.ringtone;

import com.renverix.commhelper.util.ringtone.nationwide.LoadTask;

final class RingBoxStatusCallback implements LoadTask.RingtoneCallback
{

    final NationwideMyRingBoxActivity activity;

    RingBoxStatusCallback(NationwideMyRingBoxActivity nationwidemyringboxactivity)
    {
        activity = nationwidemyringboxactivity;
    }

    /**
     * Switches the header images by the user's state when the user info request returns. 0 and 8
     * are View.VISIBLE and View.GONE.
     */
    public final void onFinish(Object obj)
    {
        com.cmsc.cmmusic.common.model.UserInfoResult userinforesult = (com.cmsc.cmmusic.common.model.UserInfoResult)obj;
        if(userinforesult != null)
        {
            com.cmsc.cmmusic.common.model.UserInfo userinfo = userinforesult.getUserInfo();
            if(userinfo != null)
                if("3".equals(userinfo.getMemLevel()))
                {
                    activity.alreadyMiguImage.setVisibility(0);
                    activity.orderRingImage.setVisibility(0);
                    activity.openMiguImage.setVisibility(8);
                    activity.knowMoreImage.setVisibility(8);
                } else
                {
                    activity.alreadyMiguImage.setVisibility(8);
                    activity.orderRingImage.setVisibility(8);
                    activity.openMiguImage.setVisibility(0);
                    activity.knowMoreImage.setVisibility(0);
                }
        }
    }
}
