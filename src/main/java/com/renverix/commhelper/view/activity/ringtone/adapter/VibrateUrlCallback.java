/*
 * Finishes a phone or SMS ringtone choice for a tone not yet downloaded, once NationRingtoneUtil
 * replies. The success path matches ConfirmDialogCallback's path for downloaded tones, except that
 * the real url goes to DownFileService. A failed reply leaves nothing saved and unticks the box
 * that was tapped.
 */
package com.renverix.commhelper.view.activity.ringtone.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.CheckBox;

import com.cmsc.cmmusic.common.ResultListener;
import com.cmsc.cmmusic.common.model.DownloadResult;
import com.cmsc.cmmusic.common.model.Result;
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ringtone.RingtoneMyInfo;
import com.renverix.commhelper.components.DownFileService;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.StatisiticUtil;

final class VibrateUrlCallback implements ResultListener {
    private final CheckBox checkBox;
    private final RingtoneMyInfo info;
    /**
     * 0 for phone ringtone and 1 for SMS tone, as chosen by ConfirmDialogCallback.
     */
    private final int type;
    /**
     * Used to reach the adapter for its context and for the refresh.
     */
    final ConfirmDialogCallback parent;

    VibrateUrlCallback(ConfirmDialogCallback parent, CheckBox checkBox, RingtoneMyInfo info, int type) {
        this.parent = parent;
        this.checkBox = checkBox;
        this.info = info;
        this.type = type;
    }

    @Override
    public final void onResult(Result r) {
        DownloadResult result = ((DownloadResult) r);
        // A non-empty getDownUrl() marks the item as downloaded, saves it as the phone or SMS tone, and
        // hands that url to DownFileService.
        if (result != null && !TextUtils.isEmpty(result.getDownUrl())) {
            // Set before the refresh so the row shows the downloaded icon, and so a later confirm
            // for this item takes the direct path in ConfirmDialogCallback.
            info.isDownload = true;
            StatisiticUtil.functiontSatistics(parent.adapter.context, type == 0 ? "ringtone_set_phone" : "ringtone_set_sms");
            PreferenceHelper.getInstance();
            PreferenceHelper.putString(type == 0 ? "now_ringtone" : "now_sms", info.musicID);
            parent.adapter.notifyDataSetChanged();
            // Files are named by music id, so id 42 gives "42.mp3".
            String fileName = info.musicID + ".mp3";
            Intent intent = new Intent(parent.adapter.context, DownFileService.class);
            intent.putExtra("url", result.getDownUrl());
            intent.putExtra("fileName", fileName);
            intent.putExtra("musicID", info.musicID);
            intent.putExtra("type", type);
            parent.adapter.context.startService(intent);
        } else {
            // This is true only when the result and getResCode() are both non-null and getResCode() equals "999002".
            // Only that case shows the tip.
            if (!(result == null || result.getResCode() == null || !result.getResCode().equals("999002"))) {
                CommonUtil.showToastInfo(R.string.ringtone_error_tip, parent.adapter.context);
            }
            // Every failure unticks the box, because the tick was placed by the tap before
            // anything was saved.
            checkBox.setChecked(false);
        }
    }
}
