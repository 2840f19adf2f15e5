/*
 * Forwards each login-button click to LoginView.login(), which validates the input and starts the
 * login thread.
 */
package com.cmsc.cmmusic.common;

import android.view.View;

final class LoginClickListener implements View.OnClickListener {
   final LoginView loginView;

   LoginClickListener(LoginView loginView) {
      this.loginView = loginView;
   }

   @Override
   public final void onClick(View v) {
      this.loginView.login();
   }
}
