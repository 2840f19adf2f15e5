/*
 * Takes the text returned by voice input and writes it, after Utils.format, into the nickname
 * dialog as its hint. It reaches the dialog through the ProfileDialogListener that created it.
 */
package com.renverix.commhelper.view.activity.center.widget;

import android.text.TextUtils;

import com.renverix.commhelper.business.VoiceInputManager;
import com.renverix.commhelper.util.Utils;

final class NicknameResultCallback implements
    VoiceInputManager.VoiceResultCallback {
  final ProfileDialogListener parentListener;

  NicknameResultCallback(ProfileDialogListener listener) {
    this.parentListener = listener;
  }

  @Override
  public final void onResult(String result) {
    // A null or empty result leaves the current hint untouched.
    if (!TextUtils.isEmpty(result)) {
      // The formatted result is set as the hint, not as the input text, so the field's entered
      // text is not changed.
      parentListener.drawerView.nicknameDialog.setInputHint(Utils
          .format(result));
    }
  }
}
