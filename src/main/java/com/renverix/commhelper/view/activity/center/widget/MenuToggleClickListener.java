/*
 * Swaps the drawer's sliding menu between its secondary menu and the main content. Each click
 * shows whichever of the two is not currently showing.
 */
package com.renverix.commhelper.view.activity.center.widget;

import android.view.View;

/** 二级菜单监听事件 */
final class MenuToggleClickListener implements View.OnClickListener {
  final CenterDrawer drawerView;

  MenuToggleClickListener(CenterDrawer drawer) {
    this.drawerView = drawer;
  }

  @Override
  public final void onClick(View v) {
    if (drawerView.slidingMenu.isSecondaryMenuShowing()) {
      drawerView.slidingMenu.showContent();
    } else {
      drawerView.slidingMenu.showSecondaryMenu();
    }
  }
}
