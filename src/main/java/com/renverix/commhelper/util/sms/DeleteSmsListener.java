/*
 * Deletes an entire message thread on the calling thread while a loading dialog from SmsUtil is
 * shown, closes that dialog, then shows a success toast.
 */
package com.renverix.commhelper.util.sms;

import android.app.Activity;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.LoadingDialog;
import com.renverix.commhelper.view.custom.ToastUtil2;

final class DeleteSmsListener implements CommonDialog.OnDialogButtonListener {
    private final Activity activity;
    private final int threadId;
    DeleteSmsListener(Activity activity, int threadId) {
        this.activity = activity;
        this.threadId = threadId;
    }

    @Override
    public final void onDialogButtonClick(CommonDialog dialog, int which) {
        LoadingDialog deleteSmsProgress = SmsUtil.showDeleteSmsProgress(activity);

        // The delete runs synchronously between showing and closing the progress dialog, so the
        // dialog stays up as long as deleteMessageThread takes; nothing from that call is checked
        // before the toast.
        SmsUtil.deleteMessageThread(threadId, activity.getBaseContext());

        SmsUtil.closeDeleteSmsProgress(deleteSmsProgress);

        ToastUtil2.showShort(R.string.sms_delete_success);
    }
}
