/*
 * Plays a local video file on a SurfaceView sized to the screen width at a 4:3 ratio. The player
 * is built inside surfaceCreated, so setVideoPath must be called before the surface exists. play()
 * only sets a flag. onPrepared then starts looped, muted playback when that flag is set. release()
 * stops and frees the player and unmutes the music stream. surfaceDestroyed and onCompletion keep
 * the playback position in currentPosition.
 */
package com.melvenia.phone.view;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.melvenia.control.util.PrintLog;
import com.melvenia.control.util.file.FileManager;
import com.melvenia.phone.ResourceLookup;
import com.melvenia.phone.callback.Marker;

public class CaiYinVideoPlayView extends RelativeLayout implements
		MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
		MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener, SurfaceHolder.Callback {

    private MediaPlayer mediaPlayer;

    private SurfaceView surfaceView;

    private SurfaceHolder surfaceHolder;

    private int screenWidth;

    Context context;

    /**
     * Set from the player when the surface is destroyed, and reset to 0 when playback completes.
     */
    int currentPosition = 0;
    boolean resumeNeeded = false;

    /**
     * Default source, used until setVideoPath replaces it.
     */
    String videoPath = "/storage/sdcard0/CXDM/DownloadCaiXiangImage/aqjy.mp4";

    private RelativeLayout playLayout;
    
    /**
     * Set only by play(). onPrepared and release() read it to decide whether to start playback and
     * whether to undo the mute.
     */
    boolean autoPlay = false;

    AudioManager audioManager;

    Marker callback;

    public CaiYinVideoPlayView(Context context, AttributeSet attrs, int defStyle) {
	super(context, attrs, defStyle);
	this.initView(context);
    }

    public CaiYinVideoPlayView(Context context, AttributeSet attrs) {
	super(context, attrs);
	this.initView(context);
    }

    public CaiYinVideoPlayView(Context context) {
	super(context);
	this.initView(context);
    }

    /**
     * Stores the path even when the file is missing. The return value only reports whether the
     * file exists, so callers must check it themselves.
     */
    public final boolean setVideoPath(String videoPath) {
	this.videoPath = videoPath;
	return FileManager.isFileExist(videoPath);
    }

    public final void setCallback(Marker callback) {
	this.callback = callback;
    }

    private void initView(Context context) {
	this.context = context;
	inflate(context, ResourceLookup.getResourceId(context, "layout", "cy_caiyin_video_play_layout"), this);
	// Width of the default display in pixels; both sizes below are derived from it.
	this.screenWidth = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
	this.surfaceView = (SurfaceView) findViewById(ResourceLookup.getResourceId(context, "id", "video_view"));
	playLayout = (RelativeLayout) findViewById(ResourceLookup.getResourceId(context, "id", "layout_id"));

	this.surfaceHolder = this.surfaceView.getHolder();
	this.surfaceHolder.addCallback(this);
	this.surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

	// full screen width at a 4:3 aspect ratio
	this.surfaceHolder.setFixedSize(screenWidth, screenWidth*480/640);
	// Multiplying before dividing keeps integer precision: a width of 1080 gives 1080*480/640 =
	// 810, and 720 gives 540.
	LayoutParams layoutParams = new LayoutParams(screenWidth, screenWidth*480/640);
	this.surfaceView.setLayoutParams(layoutParams);
	playLayout.updateViewLayout(surfaceView, layoutParams);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
	    int height) {

    }

    /**
     * Each new surface gets a fresh player. Any earlier one is released first, so only one player
     * holds the display at a time.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
	try {
	    if (mediaPlayer != null) {
		mediaPlayer.release();
	    }
	    mediaPlayer = new MediaPlayer();
	    mediaPlayer.setDataSource(videoPath);
	    mediaPlayer.setDisplay(surfaceHolder);
	    // prepare() runs synchronously on the calling thread and throws if videoPath cannot be
	    // opened. The catch below only logs, so mediaPlayer may be left unprepared.
	    mediaPlayer.prepare();
	    mediaPlayer.setOnBufferingUpdateListener(this);
	    mediaPlayer.setOnPreparedListener(this);
	    mediaPlayer.setOnCompletionListener(this);
	    mediaPlayer.setOnErrorListener(this);
	    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
	} catch (Exception e) {
	    PrintLog.e("ycx", ">>>error");
	}
	PrintLog.v("ycx", ">>>surface created--------2");
    }

    /**
     * Does not start playback itself; it only marks that onPrepared should start it.
     */
    public final void play() {
	autoPlay = true;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
	PrintLog.v("ycx", ">>> surfaceDestroyed");
	if (mediaPlayer != null) {
	    // The position is kept before the surface goes away, and resumeNeeded is set either way.
	    this.currentPosition = mediaPlayer.getCurrentPosition();
	}
	resumeNeeded = true;
	if (callback != null) {

	}
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
	// Playback starts only if play() was called first. It loops, and the whole music stream is
	// muted for as long as it plays.
	if (autoPlay) {
	    mediaPlayer.start();
	    mediaPlayer.setLooping(true);
	    // the video plays silently
	    audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
	    audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
	}
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
	PrintLog.v("ycx", ">>> onCompletion");
	this.currentPosition = 0;
	if (callback != null) {

	}
    }

    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    /**
     * Safe to call more than once, because mediaPlayer is set to null after release. The music
     * stream is unmuted only when this view could have muted it.
     */
    public final void release() {
	if (mediaPlayer != null) {
	    if (mediaPlayer.isPlaying()) {
		mediaPlayer.stop();
	    }
	    mediaPlayer.release();
	    mediaPlayer = null;
	}
	if (autoPlay && audioManager != null) {
	    audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
	}
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
	if (callback != null) {

	}
	// Returning false tells MediaPlayer the error was not handled, so it goes on to call
	// onCompletion.
	return false;
    }
}
