/*
 * Reports a message by sending its content as a plain SMS to one recipient through
 * SmsUtil.sendJustSms, then shows a success toast without checking whether sending worked.
 */
package com.renverix.commhelper.util.sms;

import android.app.Activity;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.util.HashSet;
import java.util.Set;

final class ReportSmsListener implements CommonDialog.OnDialogButtonListener {
    private final String recipient;
    private final String content;
    private final Activity activity;
    ReportSmsListener(String recipient, String content, Activity activity) {
        this.recipient = recipient;
        this.content = content;
        this.activity = activity;
    }

    @Override
    public final void onDialogButtonClick(CommonDialog dialog, int which) {
        // sendJustSms takes a set of recipients, so the single recipient is wrapped in a HashSet.
        Set<String> m = new HashSet<>();
        m.add(recipient);
        SmsUtil.sendJustSms("", m, content, activity);

        ToastUtil2.showShort(R.string.sms_mms_report_success);
    }
}
