/*
 * Runnable that saves draftText as the draft of conversation threadId through
 * SmsUtil.updateDraftSmsMessage, with all three values fixed at construction.
 */
package com.renverix.commhelper.util.sms;

import android.content.Context;

final class UpdateDraftSmsTask implements Runnable {
    private final Context context;
    private final long threadId;
    private final String draftText;
    UpdateDraftSmsTask(Context context, long threadId, String draftText) {
        this.context = context;
        this.threadId = threadId;
        this.draftText = draftText;
    }

    public final void run() {
        SmsUtil.updateDraftSmsMessage(context, threadId,
                draftText);
    }
}
