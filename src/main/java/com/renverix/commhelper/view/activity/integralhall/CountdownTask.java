/*
 * Timer task that, on each run, decrements the banner activity's errorCount and posts the new
 * value to its handler as an empty message's code.
 */
package com.renverix.commhelper.view.activity.integralhall;

import java.util.TimerTask;

final class CountdownTask extends TimerTask
{
  final BannerWebAcitivity activity;

  CountdownTask(BannerWebAcitivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    this.activity.errorCount = (-1 + this.activity.errorCount);
    this.activity.handler.sendEmptyMessage(this.activity.errorCount);
  }
}
