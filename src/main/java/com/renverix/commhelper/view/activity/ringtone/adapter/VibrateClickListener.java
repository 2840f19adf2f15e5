/*
 * Opens the download confirmation for one tone when its download label is tapped, after checking
 * for a network. The tone's preview address is passed as the url to download, and its name and
 * singer label the file.
 */
package com.renverix.commhelper.view.activity.ringtone.adapter;

import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ringtone.ToneInfo;
import com.renverix.commhelper.util.CommonUtil;

final class VibrateClickListener implements View.OnClickListener {
    private final ToneInfo tone;
    /**
     * Gives access to the adapter's context for the network check and the dialog.
     */
    final RingtoneSetAdapter adapter;

    VibrateClickListener(RingtoneSetAdapter adapter, ToneInfo tone) {
        this.adapter = adapter;
        this.tone = tone;
    }

    @Override
    public final void onClick(View v) {
        if (!CommonUtil.isNetworkAvailable(adapter.context)) {
            CommonUtil.showToastInfo(R.string.error_nonet_again, adapter.context);
        } else {
            RingtoneSetAdapter.showDownloadConfirm(adapter.context,
                    tone.getTonePreListenAddress(),
                    tone.getToneName(),
                    tone.getSingerName());
        }
    }
}
