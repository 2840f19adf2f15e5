/*
 * Validates the nickname typed into the drawer's nickname dialog and sends it to the drawer for
 * update. It shows a toast instead when the input is blank.
 */
package com.renverix.commhelper.view.activity.center.widget;

import android.text.TextUtils;

import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.ToastUtil2;

final class NicknameDialogListener implements CommonDialog.OnDialogButtonListener {
  final CenterDrawer drawerView;

  NicknameDialogListener(CenterDrawer drawer) {
    drawerView = drawer;
  }

  @Override
  public final void onDialogButtonClick(CommonDialog dialog, int button) {
    // The text is trimmed first, so input made only of spaces counts as empty and is rejected.
    String nickname = drawerView.nicknameDialog.getInputView().getText().toString().trim();
    if (!TextUtils.isEmpty(nickname)) {
      // The dialog is not dismissed here in either branch; closing it is left to whoever owns the
      // dialog.
      drawerView.updateCenterInfo("1", nickname);
    } else {
      ToastUtil2.showLong("昵称不能为空，请输入");
    }
  }
}
