/*
 * setMonthAdapter removes all children and then adds the view returned by the subclass's
 * createItem for each position, in order.
 */
package com.renverix.commhelper.view.custom.month;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * 按月明细视图：initLayout、initItems 之后交给它一个 MonthAdapter。
 */
public abstract class MonthView extends LinearLayout {
	protected MonthAdapter adapter;

	public MonthView(Context context) {
		super(context);
	}

	public abstract void initLayout();

	public abstract void initItems();

	public void setMonthAdapter(MonthAdapter adapter) {
		this.adapter = adapter;
		removeAllViews();
		// A null array gives a count of 0, but a null adapter throws here.
		for (int i = 0; i < adapter.getCount(); i++) {
			addView(createItem(i));
		}
	}

	protected abstract android.view.View createItem(int position);
}
