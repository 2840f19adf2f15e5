package com.renverix.commhelper.view.activity.ringtone.adapter;

import android.content.Intent;
import android.view.View;

import com.cmsc.cmmusic.common.model.r;
import com.renverix.commhelper.view.activity.ringtone.NationwideRingOrderActivity;

/**
 * Opens the nationwide order screen for one chart item, passing its fields as extras.
 */
final class OrderClickListener implements View.OnClickListener {
    final ChartMusicAdapter adapter;
    private final r banner;

    OrderClickListener(ChartMusicAdapter paramChartMusicAdapter, r paramMusicInfo) {
        this.adapter = paramChartMusicAdapter;
        this.banner = paramMusicInfo;
    }

    public final void onClick(View paramView) {
        // Started from the adapter's context without FLAG_ACTIVITY_NEW_TASK, so that context has
        // to be an Activity.
        Intent localIntent = new Intent(this.adapter.context,
                NationwideRingOrderActivity.class);
        // These key names are the hand-off contract with the started activity, so renaming one on
        // this side alone breaks it.
        localIntent.putExtra("musicId", this.banner.e());
        localIntent.putExtra("songName", this.banner.i());
        localIntent.putExtra("singerName", this.banner.j());
        localIntent.putExtra("price", this.banner.h());
        localIntent.putExtra("ringValidity", this.banner.a());
        localIntent.putExtra("songListenDir", this.banner.d());
        this.adapter.context.startActivity(localIntent);
    }
}
