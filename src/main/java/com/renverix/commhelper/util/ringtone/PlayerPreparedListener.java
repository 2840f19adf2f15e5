/*
 * Lets the client's prepared listener, if one is set, see the prepared player before playback
 * starts; playback starts either way.
 */
package com.renverix.commhelper.util.ringtone;

import android.media.MediaPlayer;

/**
 * 控制类播放准备监听类
 */
final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
	final Player player;

	PlayerPreparedListener(Player outer) {
		this.player = outer;
	}

	@Override
	public final void onPrepared(MediaPlayer player) {
		if (null != this.player.onPreparedListener) {
			this.player.onPreparedListener.onPrepared(player);

		}

		player.start();
	}
}
