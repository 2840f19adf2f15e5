/*
 * Receives the sliding menu's closed event and does nothing with it; the drawer reference it keeps
 * is never read.
 */
package com.renverix.commhelper.view.activity.center.widget;

import com.slidingmenu.lib.SlidingMenu;

final class DrawerClosedListener implements SlidingMenu.OnClosedListener {
  final CenterDrawer drawerView;

  DrawerClosedListener(CenterDrawer drawer) {
    drawerView = drawer;
  }

  @Override
  public final void onClosed() {}
}
