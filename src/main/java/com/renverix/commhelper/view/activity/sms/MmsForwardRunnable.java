package com.renverix.commhelper.view.activity.sms;

import android.net.Uri;
import android.text.TextUtils;

import com.renverix.commhelper.util.sms.SmsUtil;

import java.util.Iterator;
import java.util.Set;

final class MmsForwardRunnable implements Runnable {
    final SmsCreateMessage activity;
    private final Set phones;

    public final void run() {
        Iterator _CurrentPhoneCounts = phones.iterator();
        while (_CurrentPhoneCounts.hasNext()) {
            String phone = (String) _CurrentPhoneCounts.next();
            if (!TextUtils.isEmpty(phone)) {
                Uri mmsUri = Uri.parse("content://mms/"
                        + activity.mmsBundleData);
                long threadId = android.provider.Telephony.Threads.getOrCreateThreadId(activity,
                        phone);
                SmsUtil.forwadSingleMMS(activity, mmsUri,
                        phone, threadId);
            }
            // Sleeps one second after every entry, empty ones included, so n numbers take at least
            // n seconds. An interrupt is printed and the loop continues.
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    MmsForwardRunnable(
            SmsCreateMessage smsCreateMessage,
            Set phones) {
        super();
        activity = smsCreateMessage;
        this.phones = phones;
    }
}
