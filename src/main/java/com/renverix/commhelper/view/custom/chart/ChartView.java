/*
 * Lays out one MonthItemView per adapter item side by side, each bar taking an equal share of the
 * width at the height set by applyDefaultScale and scaled to the adapter's maximum value.
 */
package com.renverix.commhelper.view.custom.chart;

import android.content.Context;
import android.widget.LinearLayout;

import com.renverix.commhelper.view.custom.graph.MonthItemView;
import com.renverix.commhelper.view.custom.month.MonthAdapter;

/**
 * 柱状图：每月一根柱（MonthItemView），高度按最大值缩放。
 */
public class ChartView extends LinearLayout {
	protected MonthAdapter adapter;
	protected int barHeight;

	public ChartView(Context context) {
		super(context);
	}

	public void applyDefaultStyle() {
		setOrientation(HORIZONTAL);
	}

	public void applyDefaultScale() {
		// This sets 150 dp; until it runs, barHeight is 0 and setAdapter adds bars with no height.
		barHeight = (int) (150 * getResources().getDisplayMetrics().density);
	}

	public void setAdapter(MonthAdapter adapter) {
		this.adapter = adapter;
		// Setting an adapter rebuilds every bar from scratch.
		removeAllViews();
		long max = adapter.getMax();
		for (int i = 0; i < adapter.getCount(); i++) {
			MonthItemView bar = new MonthItemView(getContext());
			bar.setData(adapter.getItem(i), max);
			addView(bar, new LayoutParams(0, barHeight, 1));
		}
	}
}
