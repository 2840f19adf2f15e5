/*
 * Runs on a worker thread. It posts the account and encrypted password to the login endpoint,
 * hands the parsed result to the activity and shows a retry message on any exception. The progress
 * indicator is always dismissed at the end.
 */
package com.cmsc.cmmusic.common;

import com.cmsc.cmmusic.common.model.LoginResult2;

final class LoginTask implements Runnable {
   final LoginView loginView;
   private final String account;
   private final String password;

   LoginTask(LoginView loginView, String account, String password) {
      this.loginView = loginView;
      this.account = account;
      this.password = password;
   }

   @Override
   public final void run() {
      try {
         String params = "<accountName>" + this.account + "</accountName><password>" + Crypto.encrypt(this.password, "YOUR_KEY") + "</password>";
         String respXml = CmmusicApi.wrapRequestXml(params);
         // postString returns null for a non-200 status, so that case reaches parseAccountInfo as
         // a null stream.
         LoginResult2 accountInfo = CmmusicApi.parseAccountInfo(HttpRequestHelper.postString(this.loginView.activity, "http://203.0.113.1:90/wapServer/1.0/pay/member/login", respXml));
         this.loginView.activity.finishLogin(accountInfo);
      } catch (Exception e) {
         e.printStackTrace();
         this.loginView.activity.showError("登陆失败，请重试");
      } finally {
         this.loginView.activity.dismissProgress();
      }

   }
}
