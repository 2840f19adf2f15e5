/*
 * Once the player is prepared, starts a MusicProgressTask bound to that player and to the button
 * listener's progress bar and two labels. The task is stored in PlayerForOrder's static field so
 * the completion listener can cancel it.
 */
package com.renverix.commhelper.util.ringtone;

import android.media.MediaPlayer;

final class OrderPreparedListener implements MediaPlayer.OnPreparedListener {
	final PlayerForOrder.PlayButtonListener buttonListener;

	OrderPreparedListener(PlayerForOrder.PlayButtonListener buttonListener) {
		this.buttonListener = buttonListener;
	}

	@Override
	public final void onPrepared(MediaPlayer player) {
		PlayerForOrder.musicProcessTask = new PlayerForOrder.MusicProgressTask(player,buttonListener.progressBar, 
				 buttonListener.currentTimeView, buttonListener.durationView);
			PlayerForOrder.musicProcessTask.execute();
	}
}
