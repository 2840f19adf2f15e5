/*
 * Keeps the on/off state in an AtomicBoolean and mirrors it in the selected state. Every click
 * listener set here is wrapped in a ToggleClickListener, which receives this button.
 */
package com.renverix.commhelper.view.activity.center.widget;

import java.util.concurrent.atomic.AtomicBoolean;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 开关按钮：每次点击先翻转开关状态并显示（选中态），再交给设置的点击监听。
 */
public class ToggleImageLabeledButton extends ImageView {
	final AtomicBoolean state = new AtomicBoolean();

	public ToggleImageLabeledButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setChecked(boolean on) {
		state.set(on);
		setSelected(on);
	}

	@Override
	public void setOnClickListener(OnClickListener listener) {
		super.setOnClickListener(new ToggleClickListener(this, listener));
	}
}
