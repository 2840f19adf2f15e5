/*
 * Sends through sendSmsByGate for the given phone, tag and phone set, and stores the returned set
 * in pendingNumbers, which SendStatusListener later sends with pendingContent. If that set is
 * non-empty, the tag is kept as pendingContent and code 6 is posted so CreateMessageHandler runs
 * confirmAndSend. Otherwise code 257 shows the group-send success toast and opens the sent
 * conversation. An exception from the send is logged at debug level, and then no code is posted.
 */
package com.renverix.commhelper.view.activity.sms;

import android.os.Message;
import android.util.Log;

import com.renverix.commhelper.util.LogUtils;

import java.util.Set;

final class FailPhoneCheckRunnable implements Runnable {
    final SmsCreateMessage activity;
    private final String phone;
    private final String tag;
    private final Set phones;

    public final void run() {
        try {
            activity.pendingNumbers = activity.sendSmsByGate(phone, tag,
                    phones);
            Log.e("mFailPhoneNummFailPhoneNum",
                    activity.pendingNumbers.size()
                            + "mFailPhoneNummFailPhoneNum");
            if ((activity.pendingNumbers != null)
                    && (activity.pendingNumbers.size() > 0)) {
                activity.pendingContent = tag;
                Message msg = new Message();
                msg.what = 6;
                activity.handler.sendMessage(msg);
            } else {
                try {
                    Message msg = new Message();
                    msg.what = 257;
                    // obj 0L is the value that openSentMmsConversation receives for code 257.
                    msg.obj = Long.valueOf(0L);
                    activity.handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
        	LogUtils.d("dev_a", e.toString());
        }

    }

    FailPhoneCheckRunnable(
            SmsCreateMessage activity, String phone,
            String tag, Set phones) {
        super();
        this.activity = activity;
        this.phone = phone;
        this.tag = tag;
        this.phones = phones;
    }
}
