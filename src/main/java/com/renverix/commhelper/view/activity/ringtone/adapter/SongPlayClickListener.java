/*
 * Plays a ring-box tone's preview when its try-listen control is tapped, passing the tone name and
 * preview address to MusicPlayWindow. If CommonUtil reports no network, it shows the no-network
 * toast and plays nothing.
 */
package com.renverix.commhelper.view.activity.ringtone.adapter;

import android.view.View;

import com.cmsc.cmmusic.common.model.ToneInfo2;
import com.renverix.commhelper.R;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.ringtone.MusicPlayWindow;

/**
 * 点击歌曲试听
 */
final class SongPlayClickListener implements View.OnClickListener {

	/**
	 * 要试听的歌曲
	 */
	private final ToneInfo2 song;
	final MyRingBoxAdapter adapter;

	SongPlayClickListener(MyRingBoxAdapter adapter,ToneInfo2 song) {
		this.adapter=adapter;
		this.song = song;
	}

	public final void onClick(View view) {
		if (!CommonUtil.isNetworkAvailable(adapter.context)) {
			CommonUtil.showToastInfo(R.string.error_nonet_again, adapter.context);
			return;
		} else {
			MusicPlayWindow.getInstance(adapter.context).play(song.getToneName(), song.getTonePreListenAddress());
		}

	}

}
