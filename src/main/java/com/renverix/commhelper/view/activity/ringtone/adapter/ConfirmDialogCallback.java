/*
 * Applies a confirmed phone or SMS ringtone choice for the row whose checkbox opened the dialog.
 * An item already downloaded is stored at once as the current tone under a preference key, the
 * list is refreshed and DownFileService is started. Otherwise a network lookup is made, and
 * VibrateUrlCallback finishes the same steps once a download url arrives.
 */
package com.renverix.commhelper.view.activity.ringtone.adapter;

import android.content.Intent;
import android.widget.CheckBox;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ringtone.RingtoneMyInfo;
import com.renverix.commhelper.components.DownFileService;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.ringtone.nationwide.NationRingtoneUtil;
import com.renverix.commhelper.view.custom.CommonDialog;

final class ConfirmDialogCallback implements CommonDialog.OnDialogButtonListener {
    final RingtoneMyAdapter adapter;
    private final CheckBox checkBox;

    ConfirmDialogCallback(RingtoneMyAdapter adapter, CheckBox checkBox) {
        this.adapter = adapter;
        this.checkBox = checkBox;
    }

    @Override
    public final void onDialogButtonClick(CommonDialog dialog, int which) {
        // The tag is the row's RingtoneMyInfo, set by RingtoneMyAdapter.getView.
        RingtoneMyInfo info = (RingtoneMyInfo) checkBox.getTag();
        // Type 0 means phone ringtone and 1 means SMS tone; any box other than rt_my_phone, here
        // rt_my_sms, gives 1. The type also picks the statistics tag and the preference key.
        int type = checkBox.getId() == R.id.rt_my_phone ? 0 : 1;

        LogUtils.i("wsx", "---type = " + type);
        LogUtils.i("wsx", "---info.isDownload = " + info.isDownload);
        if (info.isDownload) {
            StatisiticUtil.functiontSatistics(adapter.context, type == 0 ? "ringtone_set_phone" : "ringtone_set_sms");
            PreferenceHelper.getInstance();
            // getView compares each row's musicID with this stored value, so the refresh below
            // moves the tick and icon to this row.
            PreferenceHelper.putString(type == 0 ? "now_ringtone" : "now_sms", info.musicID);

            adapter.notifyDataSetChanged();

            String fileName = info.musicID + ".mp3";
            Intent intent = new Intent(adapter.context, DownFileService.class);
            intent.putExtra("url", "");
            intent.putExtra("fileName", fileName);
            intent.putExtra("musicID", info.musicID);
            intent.putExtra("type", type);

            adapter.context.startService(intent);
        } else {
            StatisiticUtil.functiontSatistics(adapter.context, "ringtone_ring");
            // The checkbox, info and type go along so the callback can either save the tone or
            // untick the box.
            NationRingtoneUtil.queryVibrateRingDownloadUrlByNet(adapter.context, info.musicID + "", false, new VibrateUrlCallback(this, checkBox, info, type));
        }
    }
}
