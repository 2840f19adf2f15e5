/*
 * Flips the owning activity's vibrateEnabled flag on each click and has applyVibrateSetting apply
 * the new value.
 */
package com.renverix.commhelper.view.activity.scene;

import android.view.View;

/**
 * “静音开关”控件的点击事件监听实现类。
 * 
 */
final class CurSceneToggleListener implements View.OnClickListener {

    /**
     * 所属页面
     */
    final CurSceneActivity activity;

    /**
     * @param activity 所属页面
     */
    CurSceneToggleListener(CurSceneActivity activity) {
        this.activity = activity;
    }

    /**
     * 点击事件的实现方法
     * @param v 点击事件触发的View
     */
    @Override
    public final void onClick(final View v) {
        // The flag is flipped first, so applyVibrateSetting sees the new state.
        activity.vibrateEnabled = !activity.vibrateEnabled;
        CurSceneActivity.applyVibrateSetting(activity);
    }

}
