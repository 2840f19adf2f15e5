/*
 * Click handler for a win-history row's action button: it sends the row position it was built with
 * to the adapter's ActionDispatcher.
 */
package com.renverix.commhelper.view.activity.integralhall.adapter;

import android.view.View;

final class ButtonClickListener implements View.OnClickListener {
  final WinHistoryAdapter adapter;
  private final int position;

  ButtonClickListener(WinHistoryAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
	  adapter.callback.dispatch(position);
  }
}
