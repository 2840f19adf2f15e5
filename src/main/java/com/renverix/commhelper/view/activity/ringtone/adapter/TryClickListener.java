/*
 * Plays a chart entry's preview in the shared MusicPlayWindow when its try view is tapped, after
 * checking for a network connection and showing an error toast if there is none. It passes the
 * song name and ringListenDir, while OrderClickListener sends songListenDir to the order screen.
 */
package com.renverix.commhelper.view.activity.ringtone.adapter;

import android.view.View;

import com.cmsc.cmmusic.common.model.MusicInfo;
import com.renverix.commhelper.R;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.ringtone.MusicPlayWindow;

final class TryClickListener
        implements View.OnClickListener {
    final ChartMusicAdapter adapter;
    private final MusicInfo banner;

    TryClickListener(ChartMusicAdapter adapter,
                     MusicInfo banner) {
        this.adapter = adapter;
        this.banner = banner;
    }

    public final void onClick(View view) {
        if (!CommonUtil.isNetworkAvailable(adapter.context)) {
            CommonUtil.showToastInfo(R.string.error_nonet_again, adapter.context);
        } else {
            MusicPlayWindow.getInstance(adapter.context).play(
                    banner.getSongName(), banner.getRingListenDir());
        }
    }
}
