/*
 * Holds the month array that the table and chart views read, and reports the count, each item and
 * the largest value.
 */
package com.renverix.commhelper.view.custom.month;

import com.renverix.commhelper.view.custom.graph.MonthItemView.MonthData;

/**
 * 按月数据：供月份表格与图表读取。
 */
public class MonthAdapter {
	private MonthData[] items;

	public MonthAdapter(MonthData[] items) {
		this.items = items;
	}

	public void setItems(MonthData[] items) {
		this.items = items;
	}

	public int getCount() {
		// A null array counts as empty, so loops over getCount do nothing.
		return items == null ? 0 : items.length;
	}

	public MonthData getItem(int position) {
		return items[position];
	}

	public long getMax() {
		// max starts at 0, so an empty or all-negative array gives 0, which the bars treat as no
		// height.
		long max = 0;
		for (int i = 0; i < getCount(); i++) {
			max = Math.max(max, items[i].value);
		}
		return max;
	}
}
