/*
 * On the left dialog button, releases the shared Player to stop preview playback. It then
 * downloads the tone's preview address under a name made from the tone and singer.
 */
package com.renverix.commhelper.view.activity.ringtone;

import com.renverix.commhelper.R;
import com.renverix.commhelper.constant.DownloadLauncher;
import com.renverix.commhelper.util.ringtone.Player;
import com.renverix.commhelper.view.custom.CommonDialog;

final class RingOrderPreListenDialogListener implements CommonDialog.OnDialogButtonListener {
    final Ring_OrderActivity activity;

    RingOrderPreListenDialogListener(Ring_OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDialogButtonClick(CommonDialog dialog, int pos) {
        if (R.id.btn_DlogLeft == pos) {
            Player.getInstance().releasePlayer();
            // The file name joins the tone and singer with a hyphen, so tone "Song" by "Band"
            // becomes "Song-Band".
            DownloadLauncher.startDownload(activity, activity.toneInfo.getTonePreListenAddress(), activity.toneInfo.getToneName() + "-" + activity.toneInfo.getSingerName());
            dialog.dismiss();
        }
    }
}
