package com.renverix.commhelper.view.activity.ringtone;

import android.content.Intent;
import android.text.TextUtils;

import com.renverix.commhelper.R;
import com.renverix.commhelper.components.DownFileService;
import com.renverix.commhelper.util.CommonUtil;

/**
 * The raw ResultListener type means the result arrives as Result and is cast to DownloadResult before use.
 */
final class NationwideRingDownloadCallback implements com.cmsc.cmmusic.common.ResultListener {
    final NationwideRingOrderActivity.RingOrderClickListener activity;

    NationwideRingDownloadCallback(NationwideRingOrderActivity.RingOrderClickListener activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(com.cmsc.cmmusic.common.model.Result result) {
        com.cmsc.cmmusic.common.model.DownloadResult downloadResult = (com.cmsc.cmmusic.common.model.DownloadResult) result;
        // A non-empty getDownUrl() starts the download service. The file is named from musicId, so musicId
        // 123 gives '123.mp3'.
        if (downloadResult != null && !TextUtils.isEmpty(downloadResult.getDownUrl())) {
            String fileName = (new StringBuilder(String.valueOf(activity.outer.musicId))).append(".mp3").toString();
            Intent intent = new Intent(activity.outer, DownFileService.class);
            intent.putExtra("url", downloadResult.getDownUrl());
            intent.putExtra("fileName", fileName);
            activity.outer.startService(intent);
        } else if (downloadResult != null && "999002".equals(downloadResult.getResCode())) {
            CommonUtil.showToastInfo(R.string.ringtone_error_tip, activity.outer);
        }
    }
}
