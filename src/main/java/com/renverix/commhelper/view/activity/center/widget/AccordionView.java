/*
 * A LinearLayout fixed to vertical order; the orientation is set after the attributes are read, so
 * an orientation given in the layout file is overridden.
 */
package com.renverix.commhelper.view.activity.center.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 手风琴面板：从上到下排列各分区（布局中的子视图）。
 */
public class AccordionView extends LinearLayout {
	public AccordionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/** 分区内容变化后重新布局。 */
	public void refreshLayout() {
		requestLayout();
		invalidate();
	}
}
