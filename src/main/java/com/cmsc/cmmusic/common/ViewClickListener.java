/*
 * Forwards each click to confirm() on the RegisterSuccessView given to the constructor.
 */
package com.cmsc.cmmusic.common;

import android.view.View;

final class ViewClickListener implements View.OnClickListener {
   final RegisterSuccessView target;

   ViewClickListener(RegisterSuccessView target) {
      this.target = target;
   }

   @Override
   public final void onClick(View v) {
      this.target.confirm();
   }
}
