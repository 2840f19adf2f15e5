/*
 * Pull-down refresh handler for MyCenterActivity's scroll view. It asks productManager to reload
 * everything and then ends the refresh gesture.
 */
package com.renverix.commhelper.view.activity.center;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 下拉刷新
 */
final class PullRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {

	PullRefreshListener(MyCenterActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public final void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// 下拉刷新时重新加载数据
		activity.productManager.loadAll();
		// This runs right after loadAll returns, so the refresh indicator is cleared at that
		// moment.
		activity.scrollView.onRefreshComplete();
	}
	
	private final MyCenterActivity activity;
}
