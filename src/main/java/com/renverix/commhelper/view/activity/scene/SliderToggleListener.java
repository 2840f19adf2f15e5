/*
 * Flips SceneAdd's enabled flag on each click, vibrates once when it turns on, then redraws the
 * switch.
 */
package com.renverix.commhelper.view.activity.scene;

import android.view.View;

/**
 * “静音开关”控件的点击事件监听实现类。
 * 
 */
final class SliderToggleListener implements View.OnClickListener {

    /**
     * 所属页面
     */
    final SceneAdd add;

    /**
     * @param add 所属页面
     */
    SliderToggleListener(SceneAdd add) {
        this.add = add;
    }

    /**
     * 点击事件的实现方法
     * @param v 点击事件触发的View
     */
    @Override
    public final void onClick(final View v) {
        add.enabled = !add.enabled;
        // Vibration happens only when switching on, which confirms the new state.
        if (add.enabled) {
            AlertFeedback.getInstance()
                    .vibrate(add);
        }
        SceneAdd.updateSwitch(add);
    }

}
