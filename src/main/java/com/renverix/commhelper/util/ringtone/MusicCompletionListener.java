/*
 * When playback ends, dismisses the MusicPlayWindow and cancels its progress task if one was
 * started, so the task stops polling the finished player.
 */
package com.renverix.commhelper.util.ringtone;

import android.media.MediaPlayer;

final class MusicCompletionListener implements MediaPlayer.OnCompletionListener {
	final MusicPlayWindow window;

	MusicCompletionListener(MusicPlayWindow outer) {
		this.window = outer;
	}

	@Override
	public final void onCompletion(MediaPlayer arg0) {
		window.dismiss();

		if (window.musicProcessTask != null) {
			window.musicProcessTask.cancel(true);
		}
	}
}
