/*
 * Lets a tap anywhere on the SMS reminder row flip the checkbox, which fires the checked-change
 * listener the drawer registered.
 */
package com.renverix.commhelper.view.activity.center.widget;

import android.view.View;

/**
 * 短信提醒
 * 
 *
 */
final class SmsRemindToggleListener implements View.OnClickListener {

	final CenterDrawer drawer;
	SmsRemindToggleListener(CenterDrawer helper) {
		this.drawer = helper;
	}

	@Override
	public void onClick(View view) {
		drawer.smsRemindCheckBox.toggle();
	}
}
