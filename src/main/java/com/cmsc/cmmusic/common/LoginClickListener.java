package com.cmsc.cmmusic.common;

import android.view.View;

final class LoginClickListener implements View.OnClickListener {
   final LoginView loginView;

   LoginClickListener(LoginView loginView1) {
      this.loginView = loginView1;
   }

   @Override
   public final void onClick(View v) {
      this.loginView.login();
   }
}
