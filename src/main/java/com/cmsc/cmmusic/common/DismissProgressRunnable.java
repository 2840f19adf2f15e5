/*
 * Closes the shared progress dialog, if shown, and clears it so a later ShowProgressRunnable
 * creates a fresh one.
 */
package com.cmsc.cmmusic.common;

final class DismissProgressRunnable implements Runnable {
   @Override
   public final void run() {
      if(RingbackManager.progressDialog != null) {
         RingbackManager.progressDialog.dismiss();
         RingbackManager.progressDialog = null;
      }
   }
}
