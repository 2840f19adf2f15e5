/*
 * Opens CurSceneActivity from the drawer's host activity on each click. The host activity is used
 * as the launching context.
 */
package com.renverix.commhelper.view.activity.center.widget;

import android.content.Intent;
import android.view.View;

import com.renverix.commhelper.view.activity.scene.CurSceneActivity;

final class SceneClickListener implements View.OnClickListener {
  final CenterDrawer drawerView;

  SceneClickListener(CenterDrawer drawer) {
    this.drawerView = drawer;
  }

  @Override
  public final void onClick(View v) {
    Intent intent = new Intent(drawerView.hostActivity,
        CurSceneActivity.class);
    drawerView.hostActivity.startActivity(intent);
  }
}
