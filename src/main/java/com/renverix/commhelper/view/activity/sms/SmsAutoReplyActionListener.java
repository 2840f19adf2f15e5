/*
 * Opens the activity's time picker on each click, passing the start time button and the activity's
 * current startTime so the picker works on that shared state.
 */
package com.renverix.commhelper.view.activity.sms;

import android.view.View;

final class SmsAutoReplyActionListener implements View.OnClickListener
{
  SmsAutoReplyActionListener(final SmsAutoReplyActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v)
  {
    SmsAutoReplyActivity.showTimePicker(this.activity, this.activity.startTimeButton, this.activity.startTime);
  }

  final SmsAutoReplyActivity activity;
}
