/*
 * Background thread that sends one MMS, built from subject, text and attachment, to each recipient
 * in turn, then reports to the activity if it implements ValueCallback. The report is a
 * two-element long array: the id returned by the last send and the recipient count. With skipSend
 * set the callback fires without sending, and the id stays -1. The trigger view is made clickable
 * again in finally, on every exit path including the early returns and exceptions.
 */
package com.renverix.commhelper.util.sms;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import cn.quaveza.transaction.send2.MmsSender;

import com.renverix.commhelper.components.ValueCallback;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.StringOperate;

import java.util.Set;

final class SendMmsThread extends Thread {
    private final View triggerView;
    private final Set recipients;
    private final boolean skipSend;
    private final Activity activity;
    private final String subject;
    private final String text;
    private final String attachment;

    SendMmsThread(View triggerView, Set recipients, boolean skipSend, Activity activity, String subject, String text, String attachment) {
        this.triggerView = triggerView;
        this.recipients = recipients;
        this.skipSend = skipSend;
        this.activity = activity;
        this.subject = subject;
        this.text = text;
        this.attachment = attachment;
    }

    public final void run() {
        try {
            // Starts at -1 so a skipped send reports -1.
            long tempMmsId = -1;
            // An empty or null set returns before the callback, but the finally block still
            // restores the trigger view.
            if (recipients == null || recipients.size() == 0) {
                Log.d("SmsUtil", "**************recipients size is 0, return *****************");
                return;
            }
            if (!skipSend)
            {
                for (final Object o : recipients) {
                    String recipient = (String) o;
                    // Each recipient is normalized by StringOperate.getNumerToPhone before it
                    // reaches MmsSender.
                    recipient = StringOperate.getNumerToPhone(recipient);
                    // Each send overwrites tempMmsId, so with recipients a and b the report
                    // carries b's id and a count of 2.
                    tempMmsId = MmsSender.sendMms(activity, recipient, subject, text, attachment);

                    // One statistics event per recipient, not per message.
                    StatisiticUtil.functiontSatistics(activity, "sms_mms_send_mms");
                }
            }

            if (activity == null) {
                return;
            }
            if (activity instanceof ValueCallback) {
                long[] tempMms = {tempMmsId, recipients.size()};
                final ValueCallback vc = (ValueCallback) activity;
                vc.onResult(tempMms);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        } finally {
            // 发送结束后恢复触发控件的可点击状态
            if (triggerView != null) {
                triggerView.setClickable(true);
            }
        }
    }
}
