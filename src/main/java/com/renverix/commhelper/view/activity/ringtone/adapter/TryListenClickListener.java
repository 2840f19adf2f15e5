/*
 * Plays a preview of one ring box tone through the shared MusicPlayWindow after checking that a
 * network is available. Without a network it shows a retry message and plays nothing.
 */
package com.renverix.commhelper.view.activity.ringtone.adapter;

import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ringtone.ToneInfo;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.ringtone.MusicPlayWindow;

final class TryListenClickListener implements View.OnClickListener {
    /**
     * Fixed when getView builds the row, so each label always plays the tone it was created for.
     */
    private final ToneInfo tone;
    final RingtoneSetAdapter adapter;

    TryListenClickListener(RingtoneSetAdapter adapter, ToneInfo tone) {
        this.adapter = adapter;
        this.tone = tone;
    }

    @Override
    public final void onClick(View v) {
        if (!CommonUtil.isNetworkAvailable(adapter.context)) {
            CommonUtil.showToastInfo(R.string.error_nonet_again, adapter.context);
        } else {
            MusicPlayWindow.getInstance(adapter.context).play(tone.getToneName(), tone.getTonePreListenAddress());
        }
    }
}
