/*
 * Lets a tap anywhere on the IP-dial row flip the checkbox; toggle fires IpDialCheckListener,
 * which saves the value.
 */
package com.renverix.commhelper.view.activity.center.widget;

import android.view.View;

/**
 * ip拨号开关
 * 
 *
 */
final class IpDialToggleListener implements View.OnClickListener {

	final CenterDrawer drawer;
	IpDialToggleListener(CenterDrawer helper) {
		this.drawer = helper;
	}

	@Override
	public void onClick(View view) {
		drawer.ipDialCheckBox.toggle();
	}
}
