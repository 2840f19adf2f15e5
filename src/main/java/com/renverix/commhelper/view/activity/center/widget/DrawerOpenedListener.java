/*
 * Open callback for the sliding menu; it holds the drawer, and its empty onOpened body means
 * opening triggers no refresh.
 */
package com.renverix.commhelper.view.activity.center.widget;

import com.slidingmenu.lib.SlidingMenu;

final class DrawerOpenedListener implements SlidingMenu.OnOpenedListener {

	final CenterDrawer drawer;
	
	DrawerOpenedListener(CenterDrawer helper) {
		this.drawer = helper;
	}

	@Override
	public void onOpened() {
	}
}
