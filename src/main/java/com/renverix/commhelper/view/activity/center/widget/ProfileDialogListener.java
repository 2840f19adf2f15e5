/*
 * Starts voice input from the host activity whenever any button of its dialog is pressed. It
 * passes a NicknameResultCallback that sends the recognised text back into the drawer's nickname
 * dialog.
 */
package com.renverix.commhelper.view.activity.center.widget;

import com.renverix.commhelper.business.VoiceInputManager;
import com.renverix.commhelper.view.custom.CommonDialog;

final class ProfileDialogListener implements CommonDialog.OnDialogButtonListener {
  final CenterDrawer drawerView;

  ProfileDialogListener(CenterDrawer drawer) {
    drawerView = drawer;
  }

  @Override
  public final void onDialogButtonClick(CommonDialog dialog, int button) {
    // The button id is ignored, so every button triggers voice input, and this listener does not
    // dismiss the dialog.
    VoiceInputManager.getInstance().start(drawerView.hostActivity, 
        new NicknameResultCallback(this));
  }
}
