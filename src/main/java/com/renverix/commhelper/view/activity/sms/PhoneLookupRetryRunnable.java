/*
 * Sends using the number found by PhoneLookupCallback and reaches the activity through that
 * callback, following the same flow as FailPhoneCheckRunnable. The set returned by sendSmsByGate
 * goes into pendingNumbers. A non-empty set keeps the tag as pendingContent and posts code 6; a
 * null or empty set posts code 257 with obj 0.
 */
package com.renverix.commhelper.view.activity.sms;

import android.os.Message;

import java.util.Set;

final class PhoneLookupRetryRunnable implements Runnable {
    final PhoneLookupCallback owner;
    private final String phone;
    private final String tag;
    private final Set phones;

    public void run() {
        // If sendSmsByGate or any later step throws, the outer catch discards the exception
        // without logging, and no code is posted.
        try {
            owner.activity.pendingNumbers = owner.activity.sendSmsByGate(
                    phone, tag, phones);
            if ((owner.activity.pendingNumbers != null)
                    && (owner.activity.pendingNumbers
                    .size() > 0)) {
                owner.activity.pendingContent = tag;
                Message msg = new Message();
                msg.what = 6;
                owner.activity.handler.sendMessage(msg);
            } else {
                try {
                    Message msg = new Message();
                    msg.what = 257;
                    msg.obj = Long.valueOf(0L);
                    owner.activity.handler
                            .sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
        }
    }

    PhoneLookupRetryRunnable(
            PhoneLookupCallback owner, String phone,
            String tag, Set phones) {
        super();
        this.owner = owner;
        this.phone = phone;
        this.tag = tag;
        this.phones = phones;
    }
}
