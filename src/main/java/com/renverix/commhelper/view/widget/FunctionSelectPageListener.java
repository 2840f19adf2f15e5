/*
 * Relays page changes from a ScrollLayout to the pager indicator of the MyFunctionSelectView it
 * was built with, so the indicator tracks the page the user scrolled to.
 */
package com.renverix.commhelper.view.widget;

import android.util.Log;

import com.renverix.commhelper.view.widget.scrollgrid.util.ScrollLayout;

/**
 * 功能选项页面监听
 * @className: FunctionSelectPageListener
 * 
 */
final class FunctionSelectPageListener implements ScrollLayout.PageChangeListener {
	final MyFunctionSelectView view;

	FunctionSelectPageListener(MyFunctionSelectView view) {
		this.view = view;
	}

	/**
	 * 当前页面发生变化是调用
	 */
	@Override
	public final void onPageChanged(int whichPage) {
		Log.e("ttttttt", whichPage + "-----------------------");
		view.pagerIndicator.setCurrentPage(whichPage);
	}
}
