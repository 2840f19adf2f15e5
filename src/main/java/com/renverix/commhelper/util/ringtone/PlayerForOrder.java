/*
 * Wires an ImageButton on the ringtone order page to the object Player.getInstance returns, so
 * each click starts, pauses or resumes playback according to the player's state code. When the
 * player is prepared, OrderPreparedListener starts a MusicProgressTask. That task polls the
 * playback position in the background and updates a progress bar and an mm:ss elapsed label.
 * OrderCompletionListener resets the button and cancels the task.
 */
package com.renverix.commhelper.util.ringtone;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renverix.commhelper.R;

import java.text.DecimalFormat;

/**
 * 订购页试听播放控制类
 */
public class PlayerForOrder {
	private final String TAG = this.getClass().getSimpleName();
	/**
	 * Pads to at least two digits: 5 prints as 05, 125 prints as 125.
	 */
	private static final DecimalFormat decFormat = new DecimalFormat("00");
	
	private static final String INIT_TIEM_LABEL = "00:00";
	
	/**
	 * Only attaches the click listener; nothing plays until the first click. The stopButton view
	 * becomes the elapsed-time label and timeTextView the total-duration label.
	 */
	public static void registerPlayer(Context context, String url,
			ImageButton startButton, ProgressBar progressBar,
			TextView stopButton, TextView timeTextView) {
		PlayButtonListener buttonListener = new PlayButtonListener(context, url, progressBar,
				stopButton, timeTextView);
		startButton.setOnClickListener(buttonListener);
		
	}
	
	/**
	 * One slot shared by all listeners, so only the most recently started task can be cancelled.
	 */
	static MusicProgressTask musicProcessTask;
	static final class PlayButtonListener implements View.OnClickListener
	{
		private Context context;
		private String url;
		private Player player;
		ProgressBar progressBar;
		TextView currentTimeView;
		TextView durationView;
		
		PlayButtonListener(Context context, String url, ProgressBar progressBar, 
				TextView currentTimeView, TextView durationView)
		{
			this.context = context;
			this.url = url;
			this.progressBar = progressBar;
			this.currentTimeView = currentTimeView;
			this.durationView = durationView;
			player = Player.getInstance();
		}
		@Override
		public final void onClick(View arg0) {
			// State codes other than the three handled below make the click do nothing.
			int state = player.getState();
			switch (state)
			{
				// 未初始化：开始播放
				case 4:
					// Both listeners are set before playUrl so they are in place when preparation
					// and completion are reported; the completion listener keeps the clicked view
					// to reset its drawable.
					player.setOnPreparedListener(new OrderPreparedListener(this));
					player.setOnCompletionListener(new OrderCompletionListener(this, arg0));
					player.playUrl(context, url);
					((ImageButton)arg0).setBackgroundResource(R.drawable.player_btn_pause);
					break;
				// 播放中：暂停
				case 1:
					player.pause();
					((ImageButton)arg0).setBackgroundResource(R.drawable.player_btn_play);
					break;
				// 暂停中：继续播放
				case 2:
					player.start();
					((ImageButton)arg0).setBackgroundResource(R.drawable.player_btn_pause);
					break;
				default:
					break;
			}
		}
	}
	
	static final class MusicProgressTask extends AsyncTask<Void, Integer, Void>
	{
		private MediaPlayer mediaPlayer;
		private ProgressBar progressBar;
		private TextView currentTimeView;
		private TextView durationView;
		
		@Override
		protected final Void doInBackground(Void... params) {
			return pollPlayPosition();
		}

		/**
		 * Not called when the task was cancelled, so a cancelled task leaves the bar and label
		 * where they were.
		 */
		@Override
		protected final void onPostExecute(Void result) {
			progressBar.setProgress(0);
			currentTimeView.setText(INIT_TIEM_LABEL);
		}

		@Override
		protected final void onProgressUpdate(Integer... values) {
			int musicProgress = values[0];
			progressBar.setProgress(musicProgress);

			// Milliseconds to whole seconds, truncating: 61999 ms is 61 s, shown as 01:01.
			int secProgress = musicProgress / 1000;

			// Fails only for positions of -1000 ms or less, since integer division turns -999 into
			// 0.
			if (secProgress >= 0) {
				int minute = secProgress / 60;
				int second = secProgress % 60;

				currentTimeView.setText(decFormat.format(minute) + ":"
						+ decFormat.format(second));
			}

		}

		MusicProgressTask(MediaPlayer mediaPlayer, ProgressBar progressBar, 
				TextView currentTimeView, TextView durationView)
		{
			this.mediaPlayer = mediaPlayer;
			this.progressBar = progressBar;
			this.currentTimeView = currentTimeView;
			this.durationView = durationView;
		}
		@Override
		protected final void onPreExecute() {
			// The maximum is the duration in milliseconds, matching the millisecond positions
			// published later. Example: 125000 ms is 125 s, shown as 02:05; a duration of -1 ms
			// still gives 0 s by integer division, shown as 00:00.
			progressBar.setMax(mediaPlayer.getDuration());
			int totalSeconds = mediaPlayer.getDuration() / 1000;
			if (totalSeconds >= 0) {
				int minute = totalSeconds / 60;
				int second = totalSeconds % 60;
				durationView.setText(decFormat.format(minute) + ":"
						+ decFormat.format(second));
			}
		}
		
		/**
		 * Polls without pausing. It stops when the player reference is null, when the task is
		 * cancelled, or when any call inside the try throws.
		 */
		private Void pollPlayPosition() {
			while (true) {
				try {
					if (mediaPlayer == null) {
						return null;
					}

					if (this.isCancelled()) {
						return null;
					}
					int musicProgress = mediaPlayer.getCurrentPosition();

					this.publishProgress(musicProgress);
				} catch (Exception e) {
					break;
				}
			}

			return null;
		}
		
		
	}
}
