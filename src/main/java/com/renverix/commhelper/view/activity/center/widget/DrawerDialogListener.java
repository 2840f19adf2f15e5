package com.renverix.commhelper.view.activity.center.widget;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.view.custom.CommonDialog;

/**
 * Handles both buttons of a drawer dialog: the left one saves the dialog checkbox through
 * PhoneInfoUtils, and the right one starts login with the drawer's request code.
 */
final class DrawerDialogListener implements CommonDialog.OnDialogButtonListener {
  final CenterDrawer drawerView;

  DrawerDialogListener(CenterDrawer drawer) {
    drawerView = drawer;
  }

  @Override
  public final void onDialogButtonClick(CommonDialog dialog, int button) {
    switch (button) {
      case R.id.btn_DlogLeft:
        // The checkbox is read only when the left button is pressed; a right-button press leaves
        // the saved choice unchanged.
        PhoneInfoUtils.setShowFjBusiness(dialog.getCheckBox().isChecked());
        break;
      case R.id.btn_DlogRight:
        drawerView.startLoginActivity(drawerView.loginRequestCode);
        break;
    }
    // Every button id, including ids that match neither case, closes the dialog.
    dialog.dismiss();
  }
}
