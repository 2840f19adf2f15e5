/*
 * Holds an icon resource id and a width in pixels; SwipeMenuListView uses wrap-content for any
 * width of zero or less.
 */
package com.renverix.commhelper.view.activity.companycaiyin.swipemenulistview;

import android.content.Context;

/** One button of a row's swipe menu. */
public class SwipeMenuItem {
	private final Context context;
	private int icon;
	private int width;

	public SwipeMenuItem(Context context) {
		this.context = context;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public int getIcon() {
		return icon;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getWidth() {
		return width;
	}
}
