/*
 * Wraps one process-wide MediaPlayer that streams a URL, tracks pause and stop flags, and offers a
 * download-to-disk-cache path. playUrl first releases any current player and cancels the download
 * task, then prepares a new MediaPlayer asynchronously with the Player's own listener objects.
 * DownloadTask saves the URL to a cache file whose name comes from the encoded URL, then plays
 * that file through playFromFile. Most state-changing methods are synchronized on the instance.
 * getState derives its result from the MediaPlayer and the two flags.
 */
package com.renverix.commhelper.util.ringtone;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.FileUtils;
import com.renverix.commhelper.util.LogUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 音乐播放，加入缓存功能
 * 
 */
public class Player {
	public static final int STATE_PLAYER_PLAYING = 1;
	public static final int STATE_PLAYER_PAUSE = 2;
	public static final int STATE_PLAYER_STOP = 3;
	public static final int STATE_PLAYER_IDLE = 4;
	public MediaPlayer mediaPlayer;
	private Context context;
	private final String TAG = this.getClass().getSimpleName();
	/**
	 * Created on the first getInstance call and shared by every caller.
	 */
	private static Player player = null;
	private boolean isStop;
	private boolean isPause;
	private static final String MUSIC_CACHE_DIR = "music_cache";
	private static final String CACHE_FILENAME_PREFIX = "cache_";
	/**
	 * Holds the URL most recently passed to playUrl.
	 */
	String mp3Path;
	/**
	 * A 10-second read timeout applies to cache downloads.
	 */
	private static final int TIMEOUTMILLIS = 10000;

	private Player() {
	}

	public static Player getInstance() {
		if (player == null) {
			player = new Player();
		}
		return player;
	}

	/**
	 * Each listener is created once per Player and attached to every MediaPlayer this class
	 * prepares.
	 */
	private final MediaPlayer.OnPreparedListener preparedListener = new PlayerPreparedListener(this);

	private final MediaPlayer.OnCompletionListener completionListener = new PlayerCompletionListener(this);
	private final MediaPlayer.OnErrorListener errorListener = new PlayerErrorListener(this);

	public synchronized void playUrl(Context context, final String url) {
		try {
			// Releasing first stops and frees the old MediaPlayer, nulls it and cancels the
			// download. As a result, the null check below always creates a new player.
			releasePlayerOnCurrentThread();
			mp3Path = url;
			isStop = false;
			isPause = false;
			this.context = context;
			if (mediaPlayer == null) {
				mediaPlayer = new MediaPlayer();
			}
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setDataSource(url);
			mediaPlayer.setLooping(false);
			mediaPlayer.setOnPreparedListener(preparedListener);
			mediaPlayer.setOnCompletionListener(completionListener);
			mediaPlayer.setOnErrorListener(errorListener);
			// prepareAsync returns immediately; playback depends on the prepared callback.
			mediaPlayer.prepareAsync();

			AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
			int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			// A zero music volume only triggers a warning toast; preparation has already started.
			if (volume <= 0) {
				Toast.makeText(context, R.string.tip_music_silence, Toast.LENGTH_LONG).show();
			}

		} catch (Exception e) {
			// Failures such as a bad data source show a short toast instead of propagating.
			e.printStackTrace();
			Toast.makeText(context, R.string.msg_play_exp, Toast.LENGTH_SHORT).show();
		}
	}

	final class DownloadTask extends AsyncTask<String, Void, String> {

		@Override
		protected final String doInBackground(String... params) {

			String url = params[0];
			// Uses the context saved by the latest playUrl call.
			File cacheDir = getDiskCacheDir(context);

			String filePath = createFilePath(cacheDir, url);
			File file = new File(filePath);

			// perform download
			downloadFile(url, file);
			return filePath;
		}

		@Override
		protected final void onPostExecute(final String filePath) {
			// Cancelling the task skips playback, because AsyncTask does not deliver a cancelled
			// result here.
			if (!isCancelled()) {
				playFromFile(filePath);
			}
		}
	}

	/**
	 * One task is created with the Player; cancleDownloadTask cancels it and sets the field to
	 * null.
	 */
	DownloadTask playMusicByDownloadTask = new DownloadTask();

	/**
	 * Checks in priority order: playing, then paused, then stopped. Without a MediaPlayer, or with
	 * no flag set, the result is idle. For example, after pause() isPlaying is false and isPause
	 * is true, so the result is PAUSE.
	 */
	public synchronized int getState() {
		int state = STATE_PLAYER_IDLE;
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				state = STATE_PLAYER_PLAYING;
			} else if (isPause) {
				state = STATE_PLAYER_PAUSE;
			} else if (isStop) {
				state = STATE_PLAYER_STOP;
			}
		}
		return state;
	}

	/**
	 * Both fields are stored by the setters but are not attached to a MediaPlayer by the methods
	 * in this class.
	 */
	MediaPlayer.OnPreparedListener onPreparedListener;

	MediaPlayer.OnCompletionListener onCompletionListener;

	public void setOnPreparedListener(MediaPlayer.OnPreparedListener onPreparedListener) {
		this.onPreparedListener = onPreparedListener;
	}

	public void setOnCompletionListener(MediaPlayer.OnCompletionListener onCompletionListener) {
		this.onCompletionListener = onCompletionListener;
	}

	public synchronized void pause() {
		if (mediaPlayer != null) {
			// The pause flag is set only when an actual pause happens, so getState reports PAUSE
			// only after real playback.
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
				isPause = true;
			}
		}
	}

	public synchronized void start() {
		if (mediaPlayer == null) {
		} else {
			if (!mediaPlayer.isPlaying()) {
				mediaPlayer.start();
				isPause = false;
				isStop = false;
			}
		}
	}

	/**
	 * Any exception from the player is logged and reported as not playing.
	 */
	public synchronized boolean isPlaying() {
		try {
			if (mediaPlayer != null) {
				if (mediaPlayer.isPlaying()) {
					return mediaPlayer.isPlaying();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public synchronized void stop() {
		try {
			if (mediaPlayer != null) {
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.stop();
					isStop = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void releasePlayer() {
		try {
			// Release runs on a new thread, so the calling thread is not blocked.
			Thread bkThread = new Thread(new ReleasePlayerTask(this));
			bkThread.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public synchronized void releasePlayerOnCurrentThread() {
		if (mediaPlayer != null) {
			// The player is stopped first so isStop is set, then released and dropped; the
			// download task is cancelled even when no player exists.
			stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		cancleDownloadTask();
	}

	final void cancleDownloadTask() {
		if (null != playMusicByDownloadTask) {
			// cancel(true) interrupts a running doInBackground.
			playMusicByDownloadTask.cancel(true);
			playMusicByDownloadTask = null;
		}
	}

	private synchronized void playFromFile(final String filePath) {
		try {
			if (mediaPlayer == null) {
				mediaPlayer = new MediaPlayer();
			} else {
				// reset returns an existing player to the idle state so setDataSource can be
				// called again.
				mediaPlayer.reset();
			}

			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setDataSource(filePath);
			mediaPlayer.setLooping(false);
			mediaPlayer.setOnPreparedListener(preparedListener);
			mediaPlayer.setOnCompletionListener(completionListener);
			mediaPlayer.prepareAsync();
		} catch (Exception e) {
			Toast.makeText(context, R.string.msg_play_exp, Toast.LENGTH_SHORT).show();
			LogUtils.e(TAG, e.toString());
		}
	}

	private void downloadFile(final String url, final File file) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.connect();
			conn.setReadTimeout(TIMEOUTMILLIS);
			FileUtils.copyFile(conn.getInputStream(), file, true);
		} catch (Exception e) {
			LogUtils.e(TAG, e.toString());
		}
	}

	private static final FilenameFilter cacheFileFilter = new CacheFileFilter();

	private File getDiskCacheDir(final Context context) {
		String cachePath;
		// The external cache is used when storage is mounted, otherwise the internal cache, both
		// under the music_cache subfolder.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			cachePath = FileUtils.getExternalCacheDir(context).getPath();
		} else {
			cachePath = context.getCacheDir().getPath();
		}
		return new File(cachePath + File.separator + MUSIC_CACHE_DIR);
	}

	private String createFilePath(final File cacheDir, final String url) {
		String filePath = null;
		try {
			filePath = cacheDir.getAbsolutePath() + File.separator + CACHE_FILENAME_PREFIX
					+ URLEncoder.encode(url.replace("*", ""), "UTF-8");
		} catch (final UnsupportedEncodingException e) {
			// On an encoding error the method returns null.
			LogUtils.e(TAG, "createFilePath - " + e);
		}
		return filePath;
	}

	final void clearCache() {
		final File cacheDir = getDiskCacheDir(context);
		// Only files accepted by cacheFileFilter are deleted; the folder itself and any other
		// files remain.
		if (cacheDir.isDirectory() && cacheDir.exists()) {
			final File[] children = cacheDir.listFiles(cacheFileFilter);
			if (children != null && children.length > 0) {
				for (int i = 0; i < children.length; i++) {
					children[i].delete();
				}
			}
		}
	}
}
