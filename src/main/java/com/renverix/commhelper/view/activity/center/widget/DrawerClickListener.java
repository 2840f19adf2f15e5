/*
 * Click listener for the group-equipment checkbox; its body is empty, so the checked-change
 * listener carries the behavior.
 */
package com.renverix.commhelper.view.activity.center.widget;

import android.view.View;

final class DrawerClickListener implements View.OnClickListener {

	final CenterDrawer drawer;
	
	DrawerClickListener(CenterDrawer helper) {
		this.drawer = helper;
	}

	@Override
	public void onClick(View view) {
	}
}
