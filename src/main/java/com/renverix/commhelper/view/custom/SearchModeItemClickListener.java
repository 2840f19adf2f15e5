/*
 * Applies the search mode chosen in the menu. It closes the menu, sets the filter label and
 * filterMode for positions 0 to 3, then tells the SearchView's listener.
 */
package com.renverix.commhelper.view.custom;

import android.view.View;
import android.widget.AdapterView;

import com.renverix.commhelper.R;

/**
 * 搜索模式菜单的 监听器
 */
final class SearchModeItemClickListener implements AdapterView.OnItemClickListener{
	final SearchView searchView;
	
	SearchModeItemClickListener(final SearchView view) {
		this.searchView = view;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		searchView.modePopup.dismiss();
		// filterMode equals the position for 0 to 3. Any other position changes neither the label
		// nor the mode, but it is still reported below.
		switch (position) {
		case 0: // 全部
			searchView.filterLabel.setText(R.string.base_on_all);
			searchView.filterMode = 0;
			break;
		case 1: // 联系人
			searchView.filterLabel.setText(R.string.base_on_contact);
			searchView.filterMode = 1;
			break;
		case 2: // 部门
			searchView.filterLabel.setText(R.string.base_on_department);
			searchView.filterMode = 2;
			break;
		case 3: // 职位
			searchView.filterLabel.setText(R.string.base_on_position);
			searchView.filterMode = 3;
			break;
		}
		// The listener gets the raw position and the current search text, e.g. choosing row 2
		// reports 2 together with the text typed so far.
		if (searchView.searchListener != null)
			searchView.searchListener.onSearchTypeChanged(position, searchView.getSearchText());
	}
}
