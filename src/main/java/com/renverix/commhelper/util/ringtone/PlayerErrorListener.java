/*
 * On any playback error, starts a new Player DownloadTask with mp3Path as its single argument,
 * replacing the stored task reference.
 */
package com.renverix.commhelper.util.ringtone;

import android.media.MediaPlayer;

//设置在线播放监听当网络播放不了就下载来播放的方法。
final class PlayerErrorListener implements MediaPlayer.OnErrorListener {
	final Player player;

	PlayerErrorListener(Player outer) {
		this.player = outer;
	}

	@Override
	public final boolean onError(MediaPlayer mp, int what, int extra) {
		player.playMusicByDownloadTask = this.player.new DownloadTask();
		player.playMusicByDownloadTask
				.execute(new String[] { player.mp3Path });
		// Returning true marks the error as handled, so MediaPlayer does not also call its
		// completion listener.
		return true;
	}
}
