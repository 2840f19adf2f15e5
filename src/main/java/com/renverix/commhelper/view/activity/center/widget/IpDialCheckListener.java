/*
 * Records a statistics event and persists the IP-dial switch on every checked change.
 */
package com.renverix.commhelper.view.activity.center.widget;

import android.widget.CompoundButton;

import com.renverix.commhelper.util.StatisiticUtil;

/**
 * ip拨号
 * 
 *
 */
final class IpDialCheckListener implements CompoundButton.OnCheckedChangeListener {

	final CenterDrawer drawer;
	IpDialCheckListener(CenterDrawer helper) {
		this.drawer = helper;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		StatisiticUtil.functiontSatistics(drawer.hostActivity,
				"setting_switch_ipcall");
		// Read back with a default of false in createSlidingMenu and onSettingChanged.
		drawer.preferences.putBoolean("dialup_isIpDial", isChecked);
	}
}
