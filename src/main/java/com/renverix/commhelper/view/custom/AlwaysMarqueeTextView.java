/*
 * TextView whose only change is an isFocused override.
 */
package com.renverix.commhelper.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 始终视为获得焦点的TextView，使跑马灯效果一直滚动
 */
public class AlwaysMarqueeTextView extends TextView {
	public AlwaysMarqueeTextView(Context context) {
		super(context);
	}

	public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AlwaysMarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Every caller, including TextView's own marquee code, sees true regardless of actual focus.
	 */
	@Override
	public boolean isFocused() {
		return true;
	}
}
