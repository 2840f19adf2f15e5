package com.renverix.commhelper.view.activity.ringtone.adapter;

import android.content.Intent;
import android.view.View;

import com.cmsc.cmmusic.common.model.MusicInfo;
import com.renverix.commhelper.view.activity.ringtone.RingtoneOrderActivity;

/**
 * 彩铃订购
 */
final class ChildOrderClickListener implements View.OnClickListener {

	
	/**
	 * 歌曲信息
	 */
	private final MusicInfo song;
	final SearchResultAdapter adapter;

	ChildOrderClickListener(SearchResultAdapter adapter,MusicInfo song) {
		this.adapter=adapter;
		this.song = song;
	}

	/**
	 * RingtoneOrderActivity reads these extras by these key names. price is passed as the raw
	 * string from getPrice(), not the two-decimal yuan text shown in the list.
	 */
	public final void onClick(View view) {
		Intent intent = new Intent(adapter.context, RingtoneOrderActivity.class); 
		intent.putExtra("songName", song.getSongName());
		intent.putExtra("musicId", song.getMusicId());
		intent.putExtra("singerName", song.getSingerName());
		intent.putExtra("price",  song.getPrice());
		intent.putExtra("ringValidity", song.getRingValidity());
		intent.putExtra("songListenDir", song.getSongListenDir());
		adapter.context.startActivity(intent);
	}

}
