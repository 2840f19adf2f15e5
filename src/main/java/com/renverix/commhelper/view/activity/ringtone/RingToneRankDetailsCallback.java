package com.renverix.commhelper.view.activity.ringtone;

import com.renverix.commhelper.util.ringtone.nationwide.LoadTask;

import java.util.List;

final class RingToneRankDetailsCallback implements LoadTask.RingtoneCallback {
    final RingToneRankDetailsActivity activity;

    RingToneRankDetailsCallback(RingToneRankDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinish(Object musicListObj) {
        com.cmsc.cmmusic.common.model.MusicListRsp musicList = (com.cmsc.cmmusic.common.model.MusicListRsp) musicListObj;
        // No response at all (the music service was not reached) is read as a chart without songs.
        List<com.cmsc.cmmusic.common.model.MusicInfo> list = null == musicList ? null : musicList.getMusics();
        // The list is cleared even when getMusics() returns null, but the adapter is notified only when a
        // list arrived.
        activity.songList.clear();
        if (null != list) {
            activity.songList.addAll(list);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
