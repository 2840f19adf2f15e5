/*
 * Forwards every volume slider change to CurSceneActivity and gives feedback when a drag ends: a
 * short sound above zero, or a vibration check at zero.
 */
package com.renverix.commhelper.view.activity.scene;

import android.widget.SeekBar;

/**
 * “音量调节”控件的滚动事件监听实现类。
 * 
 */
final class CurSceneSeekListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * 所属页面
     */
    final CurSceneActivity activity;

    /**
     * @param activity 所属页面
     */
    CurSceneSeekListener(CurSceneActivity activity) {
        this.activity = activity;
    }

    /**
     * 滚动条进度改变时通知所属页面
     * @param seekBar 进度条
     * @param progress 音量大小
     * @param fromUser 是否是用户操作
     */
    @Override
    public final void onProgressChanged(final SeekBar seekBar, final int progress,
            final boolean fromUser) {
        // fromUser is not checked, so changes made in code are forwarded too.
        CurSceneActivity.changeVolume(activity, progress);
    }

    /**
     * 开始拖动时实现方法，方法为空
     * @param seekBar 进度条
     */
    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar) {
    }

    /**
     * 拖动停止时播放声音效果，音量为0时通知所属页面
     * @param seekBar 进度条
     */
    @Override
    public final void onStopTrackingTouch(final SeekBar seekBar) {
        if (seekBar.getProgress() > 0) {
            AlertFeedback.getInstance();
            AlertFeedback.playSound();
        }
        // At zero no sound plays, and vibrateIfEnabled decides whether to vibrate instead.
        if (seekBar.getProgress() == 0) {
            CurSceneActivity.vibrateIfEnabled(activity);
        }
    }

}
