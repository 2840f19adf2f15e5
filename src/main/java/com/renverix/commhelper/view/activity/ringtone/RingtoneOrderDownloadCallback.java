/*
 * Handles the reply to a ringtone download-link request. When a non-empty URL comes back, it
 * records a "ringtone_ring" statistic. On code "000000" it then starts DownFileService to fetch
 * the file as musicId plus ".mp3" with type 0, and any other code shows the server message. With
 * no URL, code "999002" shows the ringtone error tip.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.content.Intent;
import android.text.TextUtils;

import com.renverix.commhelper.R;
import com.renverix.commhelper.components.DownFileService;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.StatisiticUtil;

final class RingtoneOrderDownloadCallback implements com.cmsc.cmmusic.common.ResultListener
{
    final RingtoneOrderActivity activity;

    RingtoneOrderDownloadCallback(RingtoneOrderActivity ringtoneOrderActivity)
    {
        activity = ringtoneOrderActivity;
    }

    @Override
    public void onResult(com.cmsc.cmmusic.common.model.Result result)
    {
        // The listener is declared without a type argument, so the cast relies on the request
        // delivering a DownloadResult.
        com.cmsc.cmmusic.common.model.DownloadResult downResult = (com.cmsc.cmmusic.common.model.DownloadResult)result;

        if (downResult != null && !TextUtils.isEmpty(downResult.getDownUrl()))
        {
            // Recorded whenever a URL is present, before the code shows whether the request
            // succeeded.
            StatisiticUtil.functiontSatistics(activity.context, "ringtone_ring");

            if ("000000".equals(downResult.getResCode()))
            {
                final String fileName = activity.musicId + ".mp3";
                Intent downLoadService = new Intent(activity, DownFileService.class);
                downLoadService.putExtra("url", downResult.getDownUrl());
                downLoadService.putExtra("fileName", fileName);
                downLoadService.putExtra("type", 0);
                activity.startService(downLoadService);
                downResult.getDownUrl();
            }
            else
            {
                CommonUtil.showToastInfo(downResult.getResMsg(), activity.context);
            }
        }
        else if (downResult != null && "999002".equals(downResult.getResCode()))
        {
            CommonUtil.showToastInfo(R.string.ringtone_error_tip, activity.context);
        }
    }
}
