/*
 * Previews and applies a preset ringtone picked from a CommonDialog list. Each item action records
 * its index and plays the matching preset file through the activity's shared mediaPlayer. Confirm
 * stops that playback, adds the file at the last index to the media store and stores the returned
 * uri on activity.currentScene. ringKind picks the target: 1 sets the call uri and title, 3 sets
 * the SMS uri and title, and any other kind only adds the file.
 */
package com.renverix.commhelper.view.activity.scene;

import android.content.Context;
import android.net.Uri;

import com.renverix.commhelper.util.SceneUtil;
import com.renverix.commhelper.view.custom.CommonDialog;

import java.io.File;

/**
 * 本地预置铃声的事件动作监听
 * 
 */
final class PresetRingListener implements CommonDialog.OnItemActionListener {

    final CurSceneActivity activity;

    /**
     * 索引
     */
    private int index;

    /**
     * 上下文环境
     */
    private final Context context;

    /**
     * 铃声名称列表
     */
    private final String[] ringNames;

    /**
     * 铃声类型
     */
    private final int ringType;

    /**
     * 铃声类别
     */
    private final int ringKind;

    /**
     * @param activity 所属页面
     * @param ringKind 铃声类别
     * @param context 上下文环境
     * @param ringNamesList 铃声名称的列表
     * @param ringType 铃声类型
     */
    PresetRingListener(CurSceneActivity activity,int ringKind, Context context,
            String[] ringNamesList, int ringType) {
        this.activity = activity;
        this.ringKind = ringKind;
        this.context = context;
        this.ringNames = ringNamesList;
        this.ringType = ringType;
        // -1 means nothing has been picked, so onItemClick only stops playback.
        index = -1;
    }

    /**
     * 预置铃声事件触发时调用，播放用户点击的预置铃声
     * 
     * @param i 当前事件触发时选项的所在索引
     * @param obj 当前事件触发时选项
     */
    @Override
    public void onItemAction(int i, Object obj) {
        try {
            // The index is stored before the file lookup, so a preview that fails still counts as
            // the selection.
            index = i;
            // 取得要播放的铃声文件
            final File file = SceneUtil.getPresetRingFile(i, ringKind, context);
            if (file != null) {
                // 调用播放铃声的方法
                SceneUtil.playMusic(file.toString(),activity.mediaPlayer);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 预置铃声事件选择时调用，将预置铃声文件添加到媒体库
     * 
     * @param obj 当前不需要传值
     */
    @Override
    public void onItemClick(Object obj) {
        try {
            // 停止播放
            SceneUtil.stopMusic(activity.mediaPlayer);
            // 如果有选择，则将对应的铃声文件加到媒体库中，并设到上下文中保存
            if (-1 != index) {
                // The same index selects both the preset file and its title in ringNames, so the
                // two must be in matching order for this ringKind.
                final Uri uri = SceneUtil.addRingToMediaStore(SceneUtil.getPresetRingFile(index,ringKind, context).toString(),ringNames[index], ringType, context);
                if (3 == ringKind) {// 短信铃声处理
                    if (uri != null) {
                    	CurSceneActivity.updateSmsTitle(activity, uri.toString());
                    }
                    activity.currentScene.setSmsUri(uri.toString());
                }
                if (1 == ringKind) {// 呼入铃声处理
                    if (uri != null) {
                    	CurSceneActivity.updateCallTitle(activity, uri.toString());
                    }
                    activity.currentScene.setCallUri(uri.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
