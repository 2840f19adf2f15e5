/*
 * Opens ThemeActivity from the drawer's host activity on each click. The click's view is not
 * consulted.
 */
package com.renverix.commhelper.view.activity.center.widget;

import android.content.Intent;
import android.view.View;

import com.renverix.commhelper.view.activity.mytheme.ThemeActivity;

final class ThemeClickListener implements View.OnClickListener {
  final CenterDrawer drawerView;

  ThemeClickListener(CenterDrawer drawer) {
    this.drawerView = drawer;
  }

  @Override
  public final void onClick(View v) {
    Intent intent = new Intent(drawerView.hostActivity, ThemeActivity.class);
    drawerView.hostActivity.startActivity(intent);
  }
}
