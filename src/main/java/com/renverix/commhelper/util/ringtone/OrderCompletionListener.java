/*
 * When an order-page preview finishes, resets the clicked button to the play drawable and cancels
 * the shared MusicProgressTask, ending its position polling. The view given at construction must
 * be an ImageButton, or the cast throws.
 */
package com.renverix.commhelper.util.ringtone;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageButton;

import com.renverix.commhelper.R;

final class OrderCompletionListener implements MediaPlayer.OnCompletionListener {
	final PlayerForOrder.PlayButtonListener buttonListener;

	private final View view;

	OrderCompletionListener(PlayerForOrder.PlayButtonListener outer, View arg0) {
		this.buttonListener = outer;
		this.view = arg0;
	}

	@Override
	public final void onCompletion(MediaPlayer arg0) {
		((ImageButton) this.view)
				.setBackgroundResource(R.drawable.player_btn_play);

		if (PlayerForOrder.musicProcessTask != null) {
			PlayerForOrder.musicProcessTask.cancel(true);
		}
	}
}
