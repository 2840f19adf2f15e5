package com.renverix.commhelper.view.activity.ringtone;

import android.content.Intent;
import android.text.TextUtils;

import com.renverix.commhelper.R;
import com.renverix.commhelper.components.DownFileService;
import com.renverix.commhelper.util.CommonUtil;

/**
 * The raw ab type means the result arrives as z and is cast to k before use.
 */
final class NationwideRingDownloadCallback implements com.cmsc.cmmusic.common.ab {
    final NationwideRingOrderActivity.RingOrderClickListener activity;

    NationwideRingDownloadCallback(NationwideRingOrderActivity.RingOrderClickListener activity) {
        this.activity = activity;
    }

    @Override
    public final void a(com.cmsc.cmmusic.common.a.z result) {
        com.cmsc.cmmusic.common.a.k downloadResult = (com.cmsc.cmmusic.common.a.k) result;
        // A non-empty a() starts the download service. The file is named from musicId, so musicId
        // 123 gives '123.mp3'.
        if (downloadResult != null && !TextUtils.isEmpty(downloadResult.a())) {
            String fileName = (new StringBuilder(String.valueOf(activity.outer.musicId))).append(".mp3").toString();
            Intent intent0 = new Intent(activity.outer, DownFileService.class);
            intent0.putExtra("url", downloadResult.a());
            intent0.putExtra("fileName", fileName);
            activity.outer.startService(intent0);
        } else if (downloadResult != null && downloadResult.r().equals("999002")) {
            CommonUtil.showToastInfo(R.string.ringtone_error_tip, activity.outer);
        }
    }
}
