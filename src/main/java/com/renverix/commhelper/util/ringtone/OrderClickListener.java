/*
 * Click handler that opens RingtoneOrderActivity for one MusicInfo, passing its song name, music
 * id, singer, price, ring validity and listen address as extras.
 */
package com.renverix.commhelper.util.ringtone;

import android.content.Intent;
import android.view.View;

import com.cmsc.cmmusic.common.model.MusicInfo;
import com.renverix.commhelper.view.activity.ringtone.RingtoneOrderActivity;

final class OrderClickListener implements View.OnClickListener {
	final MusicPlayWindow window;

	private final MusicInfo ringInfo;

	OrderClickListener(MusicPlayWindow outer, MusicInfo info) {
		this.window = outer;
		this.ringInfo = info;
	}

	@Override
	public final void onClick(View view) {
		// The intent is kept in the window's shared field, replacing any intent another listener
		// stored there; RingBeanClickListener sends tones to RingtoneOrderActivity with the same
		// extra keys.
		window.intent = new Intent(window.mContext, RingtoneOrderActivity.class);
		window.intent.putExtra("songName", ringInfo.getSongName());
		window.intent.putExtra("musicId", ringInfo.getMusicId());
		window.intent.putExtra("singerName", ringInfo.getSingerName());
		window.intent.putExtra("price", ringInfo.getPrice());
		window.intent.putExtra("ringValidity", ringInfo.getCrbtValidity());
		window.intent.putExtra("songListenDir", ringInfo.getRingListenDir());
		window.mContext.startActivity(window.intent);
	}
}
