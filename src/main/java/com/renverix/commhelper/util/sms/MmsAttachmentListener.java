/*
 * Two-row menu for an MMS attachment: row 0 downloads it through SmsUtil.downMmsAttachment, row 1
 * deletes the whole MMS with its thread id, and the dialog closes afterwards for any row.
 */
package com.renverix.commhelper.util.sms;

import android.app.Activity;

import com.renverix.commhelper.view.custom.CommonDialog;

final class MmsAttachmentListener implements CommonDialog.OnDialogButtonListener {
    private final long mmsId;
    private final Activity activity;
    private final int threadId;
    MmsAttachmentListener(long mmsId, Activity activity, int threadId) {
       this.mmsId = mmsId;
       this.activity = activity;
       this.threadId = threadId;
    }

    @Override
    public final void onDialogButtonClick(CommonDialog dialog, int which) {
        if (which == 0) {
            SmsUtil.downMmsAttachment(mmsId,
                    activity);
        } else if (which == 1) {
            // Uses the threadId form of deleteMms, unlike MmsDeleteListener, which passes a
            // callback instead.
            SmsUtil.deleteMms(threadId,
                    String.valueOf(mmsId),
                    activity);
        }
        dialog.dismiss();
    }
}
