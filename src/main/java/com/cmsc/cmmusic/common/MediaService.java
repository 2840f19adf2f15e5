/*
 * Keeps at most one MediaPlayer, which is created and torn down by the broadcast commands that
 * reach the receiver registered in onCreate. A play command always releases the current player
 * first, then prepares the new source synchronously and starts it. While playing, a Runnable on
 * the service's Handler posts itself again every 500 ms to send position updates. Every player
 * release goes through release(), which is used by STOP, completion, setup failure and onDestroy.
 */
package com.cmsc.cmmusic.common;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.cmsc.cmmusic.state.CmMusicConfig;

/**
 * The ring maker's preview player (action com.android.sitech.ttpod.media.MEDIASERVICE). It obeys
 * "com.android.mediaService" broadcasts (extra "mean": PLAY with "path", PAUSE, CONTIUNING, STOP),
 * reports progress to RingMakerView.mainHandler (what -1, "duration", "posiztion") and broadcasts
 * "onplaycompleted" at the end.
 */
public class MediaService extends Service {

	public interface ServiceListener {
	}

	static ServiceListener listener;

	public static void setPlaybackListener(ServiceListener serviceListener) {
		listener = serviceListener;
	}

	private MediaPlayer player;
	private final Handler handler = new Handler();
	private final Runnable progress = new Runnable() {
		public void run() {
			// The 500 ms loop ends once playback pauses, stops or completes, because the runnable
			// then no longer posts itself again.
			if (player != null && player.isPlaying()) {
				Message msg = RingMakerView.mainHandler.obtainMessage(-1);
				Bundle data = new Bundle();
				data.putInt("duration", player.getDuration());
				data.putInt("posiztion", player.getCurrentPosition());
				msg.setData(data);
				msg.sendToTarget();
				handler.postDelayed(this, 500);
			}
		}
	};
	private final BroadcastReceiver commandReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			String mean = intent.getStringExtra("mean");
			if ("com.android.ttpod.musicservicecommand.PLAY".equals(mean)) {
				play(intent.getStringExtra("path"));
			} else if (player == null) {
				return;
			} else if ("com.android.ttpod.musicservicecommand.PAUSE".equals(mean)) {
				player.pause();
			} else if ("com.android.ttpod.musicservicecommand.CONTIUNING".equals(mean)) {
				player.start();
				handler.post(progress);
			} else if ("com.android.ttpod.musicservicecommand.STOP".equals(mean)) {
				release();
			}
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		// Not exported, so broadcasts sent by other apps do not reach this receiver.
		registerReceiver(commandReceiver, new IntentFilter("com.android.mediaService"), RECEIVER_NOT_EXPORTED);
	}

	private void play(String path) {
		// Any earlier player and its progress loop are dropped first, so only one source plays at
		// a time.
		release();
		if (path == null) {
			return;
		}
		try {
			player = new MediaPlayer();
			player.setDataSource(path.startsWith("http") ? CmMusicConfig.serverAddress(path) : path);
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer mp) {
					release();
					sendBroadcast(new Intent("onplaycompleted"));
				}
			});
			player.prepare();
			player.start();
			handler.post(progress);
		} catch (Exception e) {
			e.printStackTrace();
			// A failed setup leaves no half-built player behind.
			release();
		}
	}

	private void release() {
		// Callbacks are removed first so the loop never polls a released player.
		handler.removeCallbacks(progress);
		if (player != null) {
			player.release();
			player = null;
		}
	}

	@Override
	public void onDestroy() {
		release();
		unregisterReceiver(commandReceiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
