/*
 * Draws one month as a green bar above its label, with the bar's height proportional to the value
 * relative to the given maximum.
 */
package com.renverix.commhelper.view.custom.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * 按月统计图中的一项：底部月份，上方按数值高低画柱。
 */
public class MonthItemView extends View {
	/**
	 * 一个月的数据：月份文字、序号、数值（WLAN 另有时长）。
	 */
	public static class MonthData {
		public String month;
		public int index;
		public long value;
		/**
		 * value2 stays 0 unless the four-argument constructor sets it.
		 */
		public long value2;

		public MonthData(String month, int index, long value) {
			this.month = month;
			this.index = index;
			this.value = value;
		}

		public MonthData(String month, int index, long value, long value2) {
			this(month, index, value);
			this.value2 = value2;
		}
	}

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private MonthData data;
	private long max;

	public MonthItemView(Context context) {
		super(context);
		// The text size is 20 pixels; onDraw reserves a 30-pixel strip at the bottom for it.
		paint.setTextSize(20);
	}

	public void setData(MonthData data, long max) {
		this.data = data;
		this.max = max;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (data == null) {
			return;
		}
		int w = getWidth(), h = getHeight(), textH = 30;
		// The multiply comes before the divide in long arithmetic. For example, height 230, value
		// 50 and max 100 give (230 - 30) * 50 / 100 = 100 pixels, and a max of 0 draws no bar.
		int barH = max > 0 ? (int) ((h - textH) * data.value / max) : 0;
		paint.setColor(0xff68be0b);
		// The bar covers the middle half of the width and rises from the top of the label strip.
		canvas.drawRect(w / 4, h - textH - barH, w * 3 / 4, h - textH, paint);
		paint.setColor(Color.DKGRAY);
		// The label starts at the left edge with its baseline 8 pixels above the bottom; a null
		// month draws nothing visible.
		canvas.drawText(data.month == null ? "" : data.month, 0, h - 8, paint);
	}
}
