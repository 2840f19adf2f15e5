/*
 * Creates and shows the shared, non-cancelable progress dialog on the handler's thread; if one
 * already exists it does nothing, which keeps repeated deletes from stacking dialogs.
 */
package com.cmsc.cmmusic.common;

import android.app.ProgressDialog;
import android.content.Context;

final class ShowProgressRunnable implements Runnable {
   private final Context context;

   ShowProgressRunnable(Context context) {
      this.context = context;
   }

   @Override
   public final void run() {
      if(RingbackManager.progressDialog == null) {
         RingbackManager.progressDialog = new ProgressDialog(context);
         RingbackManager.progressDialog.setMessage("处理中...");
         RingbackManager.progressDialog.setIndeterminate(false);
         RingbackManager.progressDialog.setCancelable(false);
         RingbackManager.progressDialog.show();
      }
   }
}
