/*
 * On a click, shows a wait dialog and starts a GiftThread that queries the monthly package for the
 * owning view.
 */
package com.cmsc.cmmusic.common;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {

  final FullSongView2 owner;

  ConfirmClickListener(FullSongView2 view) {
    this.owner = view;
  }

  @Override
  public final void onClick(View v) {
    owner.activity.showProgress("请稍候...");
    Thread giftThread = new GiftThread(this);
    giftThread.start();
  }
}
