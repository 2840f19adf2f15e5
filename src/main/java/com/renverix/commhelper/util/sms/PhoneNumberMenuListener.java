/*
 * Four-row menu for a phone number found in a message: call it, start an SMS to it, copy it, or
 * open a contact insert screen. The dialog is closed first, and each action has its own try block,
 * so a failure is only printed and never reaches the dialog.
 */
package com.renverix.commhelper.util.sms;

import android.content.Context;

import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.view.custom.CommonDialog;

final class PhoneNumberMenuListener implements CommonDialog.OnDialogButtonListener {
    private final String number;
    final ShowSmsMessageDialogUtil util;
    PhoneNumberMenuListener(ShowSmsMessageDialogUtil util, String number) {
        this.util = util;
        this.number = number;
    }

    @Override
    public final void onDialogButtonClick(final CommonDialog dialog, final int position) {
        dialog.dismiss();
        switch (position) {
            case 0:
                try {
                    SmsUtil.callPhone(util.activity, number);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                try {
                    // The number fills both string arguments sendSms takes before the context.
                    SmsUtil.sendSms(number, number, (Context) util.activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 2:
                try {
                    ShowSmsMessageDialogUtil.copyToClipboard(number);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 3:
                try {
                    // Started for a result with request code 111, so the activity's
                    // onActivityResult sees that code when the insert screen returns; insertNumber
                    // gets null as its second argument.
                    util.activity.startActivityForResult(CommonUtil.insertNumber(number, null), 111);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            // Any other position only closes the dialog.
            default:
                return;
        }
    }
}
