/*
 * When the player is prepared, creates the window's ProgressTask for it and starts it, storing it
 * where MusicCompletionListener can cancel it.
 */
package com.renverix.commhelper.util.ringtone;

import android.media.MediaPlayer;

final class MusicPreparedListener implements MediaPlayer.OnPreparedListener {
	final MusicPlayWindow window;

	MusicPreparedListener(MusicPlayWindow outer) {
		this.window = outer;
	}

	@Override
	public final void onPrepared(MediaPlayer player) {
		window.musicProcessTask = window.new ProgressTask(
				player);
		window.musicProcessTask.execute();
	}
}
