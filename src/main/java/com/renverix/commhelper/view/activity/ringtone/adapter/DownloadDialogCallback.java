/*
 * Acts on the buttons of the dialog built by RingtoneSetAdapter.showDownloadConfirm: the left
 * button starts a download of the stored url, and both buttons close the dialog.
 */
package com.renverix.commhelper.view.activity.ringtone.adapter;

import android.content.Context;

import com.renverix.commhelper.R;
import com.renverix.commhelper.constant.DownloadLauncher;
import com.renverix.commhelper.view.custom.CommonDialog;

final class DownloadDialogCallback implements CommonDialog.OnDialogButtonListener {
    private final Context context;
    private final String url;
    private final String toneName;
    private final String singerName;

    DownloadDialogCallback(Context context, String url, String toneName, String singerName) {
        this.context = context;
        this.url = url;
        this.toneName = toneName;
        this.singerName = singerName;
    }

    @Override
    public final void onDialogButtonClick(CommonDialog dialog, int which) {
        switch (which) {
            case R.id.btn_DlogLeft:
                // This case has no break, so after starting the download it runs on into the
                // right-button case and dismisses the dialog. The download name joins tone and
                // singer, e.g. "A" and "B" give "A-B".
                DownloadLauncher.startDownload(context, url, toneName + "-" + singerName);
            case R.id.btn_DlogRight:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
