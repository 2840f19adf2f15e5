/*
 * A Runnable that calls the activity's buildLabelData on whatever thread runs it.
 */
package com.renverix.commhelper.view.activity.smartlabel;

final class SmartLabelRefreshTask implements Runnable {
  final SmartLabelActivity activity;
  
  SmartLabelRefreshTask(SmartLabelActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void run() {
    this.activity.buildLabelData();
  }
}
