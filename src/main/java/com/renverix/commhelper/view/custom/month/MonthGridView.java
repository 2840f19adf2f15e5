/*
 * Each month appears as a vertical text row built through createItem when
 * MonthView.setMonthAdapter runs.
 */
package com.renverix.commhelper.view.custom.month;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renverix.commhelper.view.custom.graph.MonthItemView.MonthData;

/**
 * 按月明细表：每月一行“月份  数值”。
 */
public class MonthGridView extends MonthView {
	public MonthGridView(Context context) {
		super(context);
	}

	@Override
	public void initLayout() {
		setOrientation(VERTICAL);
	}

	@Override
	public void initItems() {
		// This only removes the rows, which setMonthAdapter also does.
		removeAllViews();
	}

	@Override
	protected View createItem(int position) {
		MonthData data = adapter.getItem(position);
		TextView row = new TextView(getContext());
		// For example, month "March" with value 120 gives "March  120".
		row.setText(data.month + "  " + data.value);
		return row;
	}
}
