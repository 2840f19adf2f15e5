/*
 * Completion listener that does nothing when playback ends; it stores the activity passed in but
 * never reads it.
 */
package com.cmsc.cmmusic.common;

import android.media.MediaPlayer;

/**
 * 播放结束监听
 * <p>
 * 播放结束时不做处理
 */
final class PlayCompletionListener implements MediaPlayer.OnCompletionListener {
	PlayCompletionListener(CMMusicActivity activity) {
		this.activity = activity;
	}

	public final void onCompletion(MediaPlayer mp) {
	}

	final CMMusicActivity activity;
}
