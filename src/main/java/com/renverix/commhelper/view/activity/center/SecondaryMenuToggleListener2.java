/*
 * Toggles the sliding menu on click. If the secondary menu is showing, it returns to the content;
 * otherwise it opens the secondary menu.
 */
package com.renverix.commhelper.view.activity.center;

import android.view.View;

final class SecondaryMenuToggleListener2 implements View.OnClickListener {
	final CenterFreshActivity activity;

	SecondaryMenuToggleListener2(CenterFreshActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.slidingMenu.isSecondaryMenuShowing())
			activity.slidingMenu.showContent();
		else
			activity.slidingMenu.showSecondaryMenu();
	}
}
