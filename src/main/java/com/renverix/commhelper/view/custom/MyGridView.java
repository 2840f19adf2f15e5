/*
 * GridView that reports the full height of all its rows rather than a scrolling window, by
 * measuring against a very large AT_MOST height.
 */
package com.renverix.commhelper.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {

	public MyGridView(Context context) {
		super(context);
	}

	public MyGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@SuppressWarnings("static-access")
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// The width spec passes through unchanged; only the height gets the large AT_MOST bound,
		// shifted so it fits the MeasureSpec size bits.
		int expandSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);

	}
}
