package com.renverix.commhelper.util.ringtone;

/*
 * 停止播放，释放player资源并取消下载任务
 */
final class ReleasePlayerTask implements Runnable {
	final Player player;

	ReleasePlayerTask(Player outer) {
		this.player = outer;
	}

	@Override
	public final void run() {

		if (null != this.player.mediaPlayer) {
			this.player.stop();
			this.player.mediaPlayer.release();
			this.player.mediaPlayer = null;
		}

		this.player.cancleDownloadTask();
	}
}
