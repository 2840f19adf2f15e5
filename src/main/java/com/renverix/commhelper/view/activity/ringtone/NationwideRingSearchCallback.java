/*
 * Takes the music list response from a nationwide ring search and logs it. Its songs are stored in
 * the search activity's result map under the key_tone string, and the activity is then asked to
 * redraw its results.
 */
package com.renverix.commhelper.view.activity.ringtone;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.ringtone.nationwide.LoadTask;

import java.util.List;

final class NationwideRingSearchCallback implements LoadTask.RingtoneCallback {
    final NationwideRingSearchActivity activity;

    NationwideRingSearchCallback(NationwideRingSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinish(Object obj) {
        com.cmsc.cmmusic.common.model.MusicListRsp musicListRsp = (com.cmsc.cmmusic.common.model.MusicListRsp) obj;
        if (null != musicListRsp) {
            LogUtils.d("test", "全国彩铃搜索=================" + musicListRsp.toString());
            List<com.cmsc.cmmusic.common.model.MusicInfo> songList = musicListRsp.getMusics();
            if (null != songList) {
                // A put under the same key replaces the songs from any earlier search. A null
                // response or null list leaves the earlier results on screen.
                activity.resultsMap.put(activity.getString(R.string.key_tone), songList);
                activity.refreshResults();
            }
        }
    }
}
