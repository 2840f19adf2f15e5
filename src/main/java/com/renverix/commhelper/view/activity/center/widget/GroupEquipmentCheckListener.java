/*
 * Stores the group-equipment switch in UserData and asks the center page, if one is set, to
 * refresh its company info.
 */
package com.renverix.commhelper.view.activity.center.widget;

import android.widget.CompoundButton;

import com.renverix.commhelper.bean.UserData;

/**
 * 集团设备 监听
 * 
 *
 */
final class GroupEquipmentCheckListener implements
		CompoundButton.OnCheckedChangeListener {

	final CenterDrawer drawer;
	GroupEquipmentCheckListener(CenterDrawer drawerHelper) {
		this.drawer = drawerHelper;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		// The drawer seeds this checkbox from the same flag, so the stored value and the view stay
		// in step.
		UserData.getInstance().setHasLoadCompanyInfo(isChecked);
		if (drawer.centerActivity != null)
			drawer.centerActivity.refreshCompanyInfo();
	}
}
