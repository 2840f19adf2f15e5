/*
 * Carries a tag and a phone set so that SmsCreateMessage.sendSmsNow can run on whatever thread
 * executes this runnable.
 */
package com.renverix.commhelper.view.activity.sms;

import java.util.Set;

final class FailPhoneSaveRunnable implements Runnable {
    final SmsCreateMessage activity;
    private final String tag;
    private final Set phones;

    public void run() {
        // Runs sendSmsNow off the UI thread. An exception is printed and otherwise ignored.
        try {
            SmsCreateMessage.sendSmsNow(activity, tag, phones);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The phone set is stored by reference, so changes the caller makes before run are seen by the
     * send.
     */
    FailPhoneSaveRunnable(
            SmsCreateMessage activity, String tag,
            Set phones) {
        super();
        this.activity = activity;
        this.tag = tag;
        this.phones = phones;
    }
}
