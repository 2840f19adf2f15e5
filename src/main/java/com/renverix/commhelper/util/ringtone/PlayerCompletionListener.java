/*
 * Completion handler on Player: releases the player first, then forwards the event to any client
 * completion listener, and finally clears the cache.
 */
package com.renverix.commhelper.util.ringtone;

import android.media.MediaPlayer;

final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
	final Player player;

	PlayerCompletionListener(Player outer) {
		this.player = outer;
	}

	@Override
	public final void onCompletion(MediaPlayer arg0) {
		this.player.releasePlayerOnCurrentThread();

		if (null != this.player.onCompletionListener) {
			this.player.onCompletionListener.onCompletion(arg0);
		}

		this.player.clearCache();
	}
}
