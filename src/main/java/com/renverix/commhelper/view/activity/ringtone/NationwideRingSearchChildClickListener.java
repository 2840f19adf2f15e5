/*
 * Opens the ring order screen for the song tapped in the expandable search results. The song's
 * name, id, singer, price, validity and listen address are copied from the adapter into the
 * intent's extras.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

final class NationwideRingSearchChildClickListener implements ExpandableListView.OnChildClickListener {
    final NationwideRingSearchActivity activity;

    NationwideRingSearchChildClickListener(NationwideRingSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onChildClick(ExpandableListView listView, View component, int groupIndex, int childIndex, long id) {
        com.cmsc.cmmusic.common.model.MusicInfo info = activity.adapter.getChildSong(groupIndex, childIndex);
        Intent intent = new Intent(activity, RingtoneOrderActivity.class);
        intent.putExtra("songName", info.getSongName());
        intent.putExtra("musicId", info.getMusicId());
        intent.putExtra("singerName", info.getSingerName());
        intent.putExtra("price", info.getPrice());
        intent.putExtra("ringValidity", info.getRingValidity());
        intent.putExtra("songListenDir", info.getSongListenDir());
        activity.startActivity(intent);
        // Returning true marks the child click as handled, so the list applies no default handling
        // of its own.
        return true;
    }
}
