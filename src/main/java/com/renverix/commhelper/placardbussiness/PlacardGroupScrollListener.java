/*
 * Scroll listener tied to a PlacardGroupActivity. Both callbacks have empty bodies, so scrolling
 * the list does nothing and the stored activity is never read.
 */
package com.renverix.commhelper.placardbussiness;

import android.widget.AbsListView;

final class PlacardGroupScrollListener implements AbsListView.OnScrollListener {
	final PlacardGroupActivity activity;
	
	/**
	 * The activity is only kept here and is not used by either callback.
	 */
	PlacardGroupScrollListener(PlacardGroupActivity activity) {
		this.activity = activity;
	}

	/**
	 * 
	 * @see android.widget.AbsListView$OnScrollListener#onScroll(android.widget.AbsListView,
	 *      int, int, int)
	 */
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}

	/**
	 * @see android.widget.AbsListView$OnScrollListener#onScrollStateChanged(android.widget.AbsListView,
	 *      int)
	 */
	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {}
}
