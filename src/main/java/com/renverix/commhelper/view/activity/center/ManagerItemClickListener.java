/*
 * Handles a tap in the group-selection popup. It makes the tapped row the manager's selected group
 * and reloads MyCenterActivity for that group. It then closes the popup and copies the index into
 * the activity's static selectedIndex, so the index outlives this activity instance.
 */
package com.renverix.commhelper.view.activity.center;

import android.view.View;
import android.widget.AdapterView;

/**
 * 分组选择列表点击
 */
final class ManagerItemClickListener implements AdapterView.OnItemClickListener {

	ManagerItemClickListener(MyCenterActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 隐藏列表显示重新加载
		activity.companyManager.setSelectedIndex(position);
		MyCenterActivity.selectCompany(activity, activity.companyManager.getSelectedGroup());
		activity.groupSelectPopup.dismiss();

		// 设置被选中分组序号
		MyCenterActivity.selectedIndex = position;
	}

	private final MyCenterActivity activity;

}
