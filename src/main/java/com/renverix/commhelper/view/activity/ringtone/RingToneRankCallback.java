package com.renverix.commhelper.view.activity.ringtone;

import com.renverix.commhelper.util.ringtone.nationwide.LoadTask;

import java.util.List;

final class RingToneRankCallback implements LoadTask.RingtoneCallback {
    final RingToneActivity activity;

    RingToneRankCallback(RingToneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinish(Object musicListObj) {
        com.cmsc.cmmusic.common.model.MusicListRsp musicList = (com.cmsc.cmmusic.common.model.MusicListRsp) musicListObj;
        try {
            List<com.cmsc.cmmusic.common.model.MusicInfo> list = musicList.getMusics();
            // The list is cleared even when getMusics() returns null, leaving it empty. Any exception,
            // including one from a null response, is only printed.
            activity.songList.clear();
            if (null != list) {
                activity.songList.addAll(list);
            }
            activity.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
