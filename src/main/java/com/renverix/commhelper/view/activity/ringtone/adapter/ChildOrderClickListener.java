package com.renverix.commhelper.view.activity.ringtone.adapter;

import android.content.Intent;
import android.view.View;

import com.cmsc.cmmusic.common.model.r;
import com.renverix.commhelper.view.activity.ringtone.RingtoneOrderActivity;

/**
 * 彩铃订购
 */
final class ChildOrderClickListener implements View.OnClickListener {

	
	/**
	 * 歌曲信息
	 */
	private final r song;
	final SearchResultAdapter adapter;

	ChildOrderClickListener(SearchResultAdapter adapter,r song) {
		this.adapter=adapter;
		this.song = song;
	}

	/**
	 * RingtoneOrderActivity reads these extras by these key names. price is passed as the raw
	 * string from h(), not the two-decimal yuan text shown in the list.
	 */
	public final void onClick(View view) {
		Intent intent = new Intent(adapter.context, RingtoneOrderActivity.class); 
		intent.putExtra("songName", song.i());
		intent.putExtra("musicId", song.e());
		intent.putExtra("singerName", song.j());
		intent.putExtra("price",  song.h());
		intent.putExtra("ringValidity", song.a());
		intent.putExtra("songListenDir", song.d());
		adapter.context.startActivity(intent);
	}

}
