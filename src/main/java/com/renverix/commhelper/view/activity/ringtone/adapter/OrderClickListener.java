/*
 * Opens NationwideRingOrderActivity for one chart entry when its order view is tapped. It builds
 * the intent with the owning ChartMusicAdapter's context and passes the entry's music id, song,
 * singer, price, ring validity and listen directory as extras under fixed string keys.
 */
package com.renverix.commhelper.view.activity.ringtone.adapter;

import android.content.Intent;
import android.view.View;

import com.cmsc.cmmusic.common.model.MusicInfo;
import com.renverix.commhelper.view.activity.ringtone.NationwideRingOrderActivity;

final class OrderClickListener implements View.OnClickListener {
    final ChartMusicAdapter adapter;
    private final MusicInfo banner;

    OrderClickListener(ChartMusicAdapter adapter, MusicInfo banner) {
        this.adapter = adapter;
        this.banner = banner;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(this.adapter.context,
                NationwideRingOrderActivity.class);
        intent.putExtra("musicId", this.banner.getMusicId());
        intent.putExtra("songName", this.banner.getSongName());
        intent.putExtra("singerName", this.banner.getSingerName());
        intent.putExtra("price", this.banner.getPrice());
        intent.putExtra("ringValidity", this.banner.getRingValidity());
        intent.putExtra("songListenDir", this.banner.getSongListenDir());
        // No FLAG_ACTIVITY_NEW_TASK is set, so the adapter's context must be an Activity for this
        // start to succeed.
        this.adapter.context.startActivity(intent);
    }
}
