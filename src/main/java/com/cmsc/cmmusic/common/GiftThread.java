/*
 * Queries the monthly-package policy off the UI thread after the monthly button is clicked. Only a
 * non-null policy with result code "000000" is posted to the owner's UI handler as a
 * ShowResultRunnable. Any other reply, or an exception, shows a failure message, and the progress
 * dialog is dismissed in every case.
 */
package com.cmsc.cmmusic.common;

import com.cmsc.cmmusic.common.model.SongOpenPolicy;

final class GiftThread extends Thread {
      final ConfirmClickListener listener;

      GiftThread(ConfirmClickListener listener) {
        super();
        this.listener = listener;
      }

      @Override
      public final void run() {
        try {
          final SongOpenPolicy songOpenPolicy =
              CmmusicApi.querySongMonth(listener.owner.activity);
          if (songOpenPolicy != null
              && "000000".equals(songOpenPolicy.getResCode())) {
            listener.owner.uiHandler.post(new ShowResultRunnable(this, songOpenPolicy));
          } else {
            listener.owner.activity.showMessage("请求失败");
          }
        } catch (Exception e) {
          e.printStackTrace();
          listener.owner.activity.showMessage("请求失败");
        } finally {
          listener.owner.activity.dismissProgress();
        }
      }

    }
