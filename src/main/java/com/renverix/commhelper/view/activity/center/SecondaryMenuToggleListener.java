/*
 * Click handler that toggles the activity's slidingMenu: it returns to the content when the
 * secondary menu is showing and opens the secondary menu otherwise.
 */
package com.renverix.commhelper.view.activity.center;

import android.view.View;

final class SecondaryMenuToggleListener implements View.OnClickListener {
    final MyCenterActivity activity;

    SecondaryMenuToggleListener(MyCenterActivity activity1) {
        this.activity = activity1;
    }

    @Override
    public final void onClick(View v) {
        if (this.activity.slidingMenu.isSecondaryMenuShowing()) {
            this.activity.slidingMenu.showContent();
        } else {
            this.activity.slidingMenu.showSecondaryMenu();
        }
    }
}
