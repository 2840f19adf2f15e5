/*
 * Runnable that calls releasePlayerOnCurrentThread on the Player, on whichever thread runs it.
 */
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

		this.player.releasePlayerOnCurrentThread();
	}
}
