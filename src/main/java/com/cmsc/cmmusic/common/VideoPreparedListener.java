/*
 * When the media player reports the video is prepared, hides the progress dialog and starts
 * playback on the given video view.
 */
package com.cmsc.cmmusic.common;

import android.media.MediaPlayer;

/**
 * 视频载入监听器
 * <p>
 * 视频加载完毕之后, 自动播放视频
 */
final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
	VideoPreparedListener(CMMusicActivity activity, MyVideoView videoView) {
		this.activity = activity;
		this.videoView = videoView;
	}

	public final void onPrepared(MediaPlayer mp) {
		this.activity.dismissProgress();
		this.videoView.start();
	}

	final CMMusicActivity activity;
	private final MyVideoView videoView;
}
