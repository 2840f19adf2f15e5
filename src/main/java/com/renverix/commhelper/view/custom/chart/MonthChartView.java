/*
 * A month usage chart that adds nothing to what ChartView does.
 */
package com.renverix.commhelper.view.custom.chart;

import android.content.Context;

/**
 * 按月用量柱状图。
 */
public class MonthChartView extends ChartView {
	public MonthChartView(Context context) {
		super(context);
	}
}
