/*
 * Opens the new-message screen when the compose button is clicked, then records a usage statistic.
 * The intent carries no extras.
 */
package com.renverix.commhelper.view.activity.sms;

import android.content.Intent;
import android.view.View;

import com.renverix.commhelper.util.StatisiticUtil;

final class NewSmsClickListener implements View.OnClickListener {
    final SmsConversationActivity activity;

    NewSmsClickListener(SmsConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent createSmsIntent = new Intent(this.activity, SmsCreateMessage.class);
        this.activity.startActivity(createSmsIntent);
        StatisiticUtil.functiontSatistics(this.activity, "sms_mms_new_sms");
    }
}
