package com.renverix.commhelper.view.activity.scene;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;

import java.io.IOException;

/**
 * 为当前情景模式提供震动及声音反馈
 * 
 */
public final class AlertFeedback {
    /**
     * 单例
     */
    private static AlertFeedback instance = null;

    /**
     * 震动器
     */
    private Vibrator vibrator = null;

    /**
     * Android reads this as alternating off/on durations in ms, starting with off. Here it
     * vibrates once for 40 ms with no delay.
     */
    private long[] vibratePattern = { 0, 40, 0, 0 };

    /**
     * 构造函数
     */
    private AlertFeedback() {

    }

    /**
     * 返回实例
     * @return 实例
     */
    public static AlertFeedback getInstance() {
        // Created lazily on first call and kept for the rest of the process.
        if (instance == null) {
            instance = new AlertFeedback();
        }
        return instance;
    }

    /**
     * 产生震动
     * @param context 上下文环境
     */
    public void vibrate(Context context) {
        // The Vibrator is looked up once, from the first context passed, and reused afterwards.
        if (vibrator == null) {
            vibrator = (Vibrator) context
                    .getSystemService(Context.VIBRATOR_SERVICE);
        }
        // Any vibration still running is cancelled, so repeated calls do not overlap. Each call
        // then runs one 200 ms pulse.
        vibrator.cancel();
        vibrator.vibrate(200);
    }

    /**
     * 按震动模式产生震动
     * @param context 上下文环境
     */
    public void vibratePattern(Context context) {
        if (vibrator == null) {
            vibrator = (Vibrator) context
                    .getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.cancel();
        vibrator.vibrate(vibratePattern, -1);// -1表示不重复
    }

    /**
     * 播放声音
     */
    public static void playSound() {
        MediaPlayer mediaPlayer = null;
        try {
            // A new player is made on each call, on the ring stream, so the sample follows ring
            // volume. It is released when playback completes. Errors are printed and the player released.
            mediaPlayer = new MediaPlayer();// 创建MediaPlayer对象
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            mediaPlayer.setDataSource("/system/media/audio/ui/VideoRecord.ogg");// 设置地址
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);// 设置类型
            mediaPlayer.prepare();// 准备播放
            if (mediaPlayer.isPlaying()) {// 如果正在播放中
                mediaPlayer.release();// 停止。并释放
            }
            mediaPlayer.start();// 开始播放  
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            releasePlayer(mediaPlayer);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            releasePlayer(mediaPlayer);
        } catch (IOException e) {
            e.printStackTrace();
            releasePlayer(mediaPlayer);
        }
    }

    private static void releasePlayer(MediaPlayer player) {
        if (player != null) {
            player.release();
        }
    }
}
