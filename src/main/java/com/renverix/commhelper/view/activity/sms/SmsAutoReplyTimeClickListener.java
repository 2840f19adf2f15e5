/*
 * Opens the activity's date picker for the start date button on each click; the picker gets only
 * the activity and that button.
 */
package com.renverix.commhelper.view.activity.sms;

import android.view.View;

final class SmsAutoReplyTimeClickListener implements View.OnClickListener {

    final SmsAutoReplyActivity activity;

    SmsAutoReplyTimeClickListener(final SmsAutoReplyActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        SmsAutoReplyActivity.showDatePicker(activity, activity.startDateButton);
    }

}
