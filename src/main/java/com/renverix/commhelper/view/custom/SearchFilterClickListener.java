/*
 * Reopens the search mode menu at SearchView's anchor view with the current mode labels.
 */
package com.renverix.commhelper.view.custom;

import android.view.View;

final class SearchFilterClickListener implements View.OnClickListener {
	final SearchView searchView;
	
	SearchFilterClickListener(final SearchView view) {
		this.searchView = view;
	}

	@Override
	public void onClick(View v) {
		// 点击筛选按钮，弹出搜索模式菜单
		searchView.modePopup.dismiss();
		// The menu was dismissed just before, so a menu that is already open closes before it is
		// shown again.
		searchView.modePopup.showMenu(searchView.anchorView, searchView.modeLabels());
	}
}
