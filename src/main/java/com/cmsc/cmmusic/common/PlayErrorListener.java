/*
 * Player error handler that finishes the activity, shows an error message and hides the progress
 * dialog.
 */
package com.cmsc.cmmusic.common;

import android.media.MediaPlayer;

/**
 * 播放错误监听
 */
final class PlayErrorListener implements MediaPlayer.OnErrorListener {
	PlayErrorListener(CMMusicActivity activity) {
		this.activity = activity;
	}

	public final boolean onError(MediaPlayer mp, int what, int extra) {
		this.activity.finish();
		this.activity.showMessage("播放异常啦！");
		this.activity.dismissProgress();
		// Returning true tells MediaPlayer the error was handled, so the completion listener is
		// not called afterwards.
		return true;
	}

	final CMMusicActivity activity;
}
