/*
 * Shows a floating playback panel over the current activity and drives streaming through the
 * shared Player singleton. Each play overload skips a URL that is already current, resets the
 * panel's labels, adds the panel to the WindowManager, and asks Player to stream the URL. The
 * checkbox toggles Player between start and pause. Starting creates a ProgressTask that polls the
 * MediaPlayer and publishes total time, current time and a status suffix to the views. The window
 * itself is a lazily created singleton bound to the first context passed in. dismiss stops
 * playback, removes the panel and clears the static instance, so the next getInstance builds a
 * fresh window.
 */
package com.renverix.commhelper.util.ringtone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cmsc.cmmusic.common.model.MusicInfo;
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.RingBean;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.LogUtils;

import java.text.DecimalFormat;

/**
 * @ClassName: MusicPlayWindow
 * @Description: 音乐播放窗口
 * 
 */
public class MusicPlayWindow implements CompoundButton.OnCheckedChangeListener {
	private static final String TAG = "MusicPlayWindow";
	private MediaPlayer mMediaPlayer;
	private View ibtnClose; // 关闭按钮
	private CheckBox tv_try_title2; // 铃声名称
	private TextView tvSongTime; // 歌曲播放时间
	private TextView tvSongTimeTotal; // 歌曲总时间
	private ProgressBar musicProBar; // 进度条
	private View music_click_link; // 进入彩铃精彩界面
	private View img_music_link;
	private TextView tvMusicName; // 铃声名称
	/**
	 * Cleared by both dismiss methods, so getInstance after a dismiss builds a new window.
	 */
	private static MusicPlayWindow musicPlayWindow;
	private String strmusicName; // 音乐名字
	private String strmusicUrl; // 音乐地址

	/**
	 * These three tags are the first element of each progress update; onProgressUpdate matches
	 * them by reference, which works because the same constant objects are published.
	 */
	private final String UPDATE_CUR_TIME = "0";
	private final String UPDATE_TOTAL_TIME = "1";
	private final String UPDATE_STATUS = "3";

	/**
	 * Set by the checkbox: true after a manual pause, false after a manual start.
	 */
	private boolean isPause = false; // 是否手动点击了暂停播放
	private MediaPlayer.OnPreparedListener onPreparedListener = new MusicPreparedListener(this);
	private MediaPlayer.OnCompletionListener onCompletionListener = new MusicCompletionListener(this);
	/**
	 * Pads to two digits, so 125 seconds reads "02:05".
	 */
	private static final DecimalFormat decFormat = new DecimalFormat("00");
	ProgressTask musicProcessTask;
	Context mContext;
	private boolean isShow;
	private WindowManager wm;
	private View view;
	private View lear_view;
	private WindowManager.LayoutParams wmParams;
	Intent intent;
	/**
	 * Stays false until the first status update that sees a manual pause. Nothing shown resets it,
	 * so that pause step runs at most once per window instance.
	 */
	boolean isBuffered = false;

	private MusicPlayWindow(Context context) {
		mContext = context;
		isShow = false;
	}

	/**
	 * Only the context from the first call is kept; later arguments are ignored until dismiss
	 * clears the instance.
	 */
	public static MusicPlayWindow getInstance(Context context) {
		if (musicPlayWindow == null) {
			musicPlayWindow = new MusicPlayWindow(context);
		}
		return musicPlayWindow;
	}

	private void initWindow(final Context context) {
		if (wm == null) {
			wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		}
		if (wmParams == null) {
			wmParams = new WindowManager.LayoutParams();
			// Panel window type; the flags let touches outside the panel reach the activity and
			// keep the panel from taking input focus.
			wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
			wmParams.format = PixelFormat.RGBA_8888;
			wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
					| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
			DisplayMetrics dm = new DisplayMetrics();
			((Activity) context).getWindowManager().getDefaultDisplay()
					.getMetrics(dm);
			int width = dm.widthPixels;
			int height = dm.heightPixels;
			// Worked example with density 2 and a 1920-pixel-high display: extraheight = 130 + 10
			// = 140, panel height = 180 + 30 = 210, and y = 1920 - 140 - 130 = 1650. With TOP
			// gravity, the panel then spans roughly rows 1650 to 1860.
			int extraheight = (int) (65 * dm.density) + 10;
			// 设置窗口的宽和高
			wmParams.width = (int) (width * 0.95);
			wmParams.height = (int) (90 * dm.density) + 30;
			// 设置窗口的位置
			int contentHeight = height - extraheight
					- ((int) (65 * dm.density));
			wmParams.y = contentHeight;
			wmParams.gravity = Gravity.TOP;
		}
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.trylisten2,
					null);
			lear_view = view.findViewById(R.id.lear_view);
			ibtnClose = view.findViewById(R.id.ibtn_try_off2);
			tv_try_title2 = (CheckBox) view.findViewById(R.id.tv_try_title2);
			tv_try_title2.setOnCheckedChangeListener(this);
			tvSongTime = (TextView) view.findViewById(R.id.tv_try_songtime2);
			tvSongTimeTotal = (TextView) view
					.findViewById(R.id.tv_try_songtime_total);
			tvMusicName = (TextView) view.findViewById(R.id.tv_try_ringname2);
			musicProBar = (ProgressBar) view.findViewById(R.id.pbar_order_1);

			music_click_link = view.findViewById(R.id.music_click_link);
			img_music_link = view.findViewById(R.id.img_music_link);
			// Only the close button is wired here; the link area gets its listener from each play
			// call.
			addMyListener();
		}
	}

	private void show() {

		// Views are created lazily here, so play must call show before it touches any view field.
		if (wm == null || view == null || wmParams == null) {
			initWindow(mContext);
		}
		// The flag keeps the view from being added twice, which WindowManager rejects.
		if (!isShow) {
			wm.addView(view, wmParams);
			isShow = true;
		}
	}

	public boolean isShowing() {
		return isShow;
	}

	/**
	 * Player release happens on a background thread, so this returns without waiting for the
	 * MediaPlayer to be freed.
	 */
	public void dismiss() {
		stopMusic();
		if (wm != null && view != null) {
			wm.removeView(view);
		}
		isShow = false;
		view = null;
		strmusicName = null;
		strmusicUrl = null;
		musicPlayWindow = null;
		mContext = null;
	}
	
	/**
	 * Same teardown as dismiss, except that the Player is released synchronously on the caller's
	 * thread.
	 */
	public void dismissOnCurrentThread(){
		stopMusicOnCurrentThread();
		if (wm != null && view != null) {
			wm.removeView(view);
		}
		isShow = false;
		view = null;
		strmusicName = null;
		strmusicUrl = null;
		musicPlayWindow = null;
		mContext = null;
	}

	/**
	 * 停止播放
	 */
	private void stopMusic() {
		Player player = Player.getInstance();
		try {
			player.releasePlayer();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void stopMusicOnCurrentThread(){
		Player player = Player.getInstance();
		try {
			player.releasePlayerOnCurrentThread();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 监听方法
	 */
	private void addMyListener() {
		ibtnClose.setOnClickListener(new DismissClickListener(this));
	}

	/**
	 * @Title: play
	 * @Description: 播放彩铃
	 * @throws
	 */
	public void play(MusicInfo musicinfo, boolean isDownload) {
		if (musicinfo != null) {
			try {
				// The panel label becomes "song-singer".
				String name = (musicinfo.getSongName() + "-" + musicinfo
						.getSingerName());
				String url = musicinfo.getRingListenDir();
				play(name, url);
				// Set after the inner play call because that call clears the link listener.
				music_click_link
						.setOnClickListener(new OrderClickListener(this, musicinfo));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void play(String musicName, String musicUrl) {
		LogUtils.d(TAG, musicName + ":" + musicUrl);
		if (musicUrl != null) {
			// A repeat of the current URL shows a toast instead of restarting playback; a null URL
			// is ignored.
			if (this.strmusicUrl == null || !musicUrl.equals(this.strmusicUrl)) {
				this.strmusicName = musicName;
				this.strmusicUrl = musicUrl;
				// 注意关闭之前的监控线程
				if (musicProcessTask != null) {
					// Cancelling the old task stops it from writing the previous track's times
					// into the reused views.
					musicProcessTask.cancel(true);
				}
				show();
				// The link listener is cleared so a stale target is not kept; overloads that need
				// one set it after this call.
				music_click_link.setOnClickListener(null);
				tvMusicName.setText(strmusicName + " (" + mContext.getText(R.string.str_buffering).toString() + ")");
				tvSongTime.setText(mContext.getText(R.string.str_music_init));
				tvSongTimeTotal.setText(mContext.getText(R.string.str_music_init));
				musicProBar.setProgress(0);
				playMusic(musicUrl);
			} else {
				CommonUtil.showToastInfo(R.string.msg_song_isplaying, mContext);
			}
		}
	}

	/**
	 * 点击彩铃编辑盒列表进入铃音盒界面播放铃音
	 * 
	 * @param bean
	 */
	public void play(RingBean bean) {
		if (bean == null || bean.getUrl() == null) {
			return;
		}
		play(bean.getName(), bean.getUrl());
		img_music_link.setVisibility(View.VISIBLE);
		// Set after the play call, for the same reason as in the MusicInfo overload.
		music_click_link.setOnClickListener(new RingBeanClickListener(this, bean));
	}

	private void playMusic(String url) {
		Player player = Player.getInstance();
		// These listeners are only stored on Player; Player attaches its own listeners to the
		// MediaPlayer.
		player.setOnPreparedListener(onPreparedListener);
		player.setOnCompletionListener(onCompletionListener);
		player.playUrl(mContext, url);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) { // 开始播放
			Player.getInstance().start();
			isPause = false;
			// A new progress task starts only if Player reports playing and mMediaPlayer is
			// already set; otherwise the panel is left as it is.
			if (!Player.getInstance().isPlaying() || mMediaPlayer == null) {
				// 异常状态
			} else {
				tvMusicName.setText(strmusicName);
				musicProcessTask = new ProgressTask(mMediaPlayer);
				musicProcessTask.execute();
			}
		} else { // 停止播放
			isPause = true;
			// After this, the running task's loop sees isPlaying turn false and publishes the
			// pause status.
			Player.getInstance().pause();
		}
	}

	/**
	 * @ClassName: ProgressTask
	 * @Description: 音乐监控线程
	 */
	final class ProgressTask extends AsyncTask<Void, String, Void> {
		public ProgressTask(MediaPlayer player) {
			// The constructor writes the player into the outer field, which onCheckedChanged then
			// checks.
			mMediaPlayer = player;
		}

		@Override
		protected final Void doInBackground(Void... params) {
			// Any exception from the MediaPlayer, such as an illegal state after release, ends the
			// task silently.
			try {
				if (mMediaPlayer != null) {
					// Duration is converted from milliseconds: 185000 ms gives 185 s, so 3 minutes
					// and 5 seconds, shown as "03:05".
					int max = mMediaPlayer.getDuration() / 1000;
					int minute = max / 60;
					int second = max % 60;
					String str = decFormat.format(minute) + ":" + decFormat.format(second);

					publishProgress(new String[] { UPDATE_TOTAL_TIME, str });
					// The empty status removes the buffering suffix from the name label.
					publishProgress(new String[] { UPDATE_STATUS, "" });
					musicProBar.setMax(mMediaPlayer.getDuration());
					// Polls with no delay until playback stops or the task is cancelled.
					while (mMediaPlayer.isPlaying() && !isCancelled()) {
						int currSecond = mMediaPlayer.getCurrentPosition() / 1000;
						if (currSecond < 0) {
							continue;
						}

						musicProBar.setProgress(mMediaPlayer.getCurrentPosition());

						int minutes = currSecond / 60;
						int seconds = currSecond % 60;
						String time = decFormat.format(minutes) + ":" + decFormat.format(seconds);
						publishProgress(new String[] { UPDATE_CUR_TIME, time });
					}
					// If the loop ended without a manual pause, the panel shows the buffering
					// label again and resets the current time.
					if (isPause) {
						publishProgress(new String[] { UPDATE_STATUS, "暂停" });
					} else {
						publishProgress(new String[] { UPDATE_STATUS, mContext.getText(R.string.str_buffering).toString() });
						publishProgress(new String[] { UPDATE_CUR_TIME, mContext.getText(R.string.str_music_init).toString() });
					}
				}
			} catch (Exception e) {
				// 忽略播放器状态异常
			}
			return null;
		}

		@Override
		protected final void onProgressUpdate(String... value) {
			if (value[0] == null || value[1] == null) {
				return;
			}
			if (value[0] == UPDATE_CUR_TIME) {
				tvSongTime.setText(value[1]);
			} else if (value[0] == UPDATE_TOTAL_TIME) {
				tvSongTimeTotal.setText(value[1]);
			} else if (value[0] == UPDATE_STATUS) {
				// While isBuffered is false, a status update that sees a manual pause pauses the
				// Player once and marks the flag.
				if(!isBuffered){
					//第一次监听到情况下
					if(isPause){
						Player.getInstance().pause();
						isBuffered = true;
					}
				}
				if (!value[1].equals("")) {
					tvMusicName.setText(strmusicName + " (" + value[1] + ")");
				} else {
					tvMusicName.setText(strmusicName);
				}
			}
		}
	}
}
