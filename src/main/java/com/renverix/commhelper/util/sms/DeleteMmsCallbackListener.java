/*
 * Deletes one MMS by id through DbWrapper, records a statistics event, closes the dialog and
 * passes the deleted row count to the SmsLoadCallback. All of it sits in one try block, so an
 * exception at any step is printed and the later steps, including the dismiss and the callback,
 * are skipped.
 */
package com.renverix.commhelper.util.sms;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import cn.quaveza.android.db.util.DbWrapper;

import com.renverix.commhelper.components.SmsLoadCallback;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.view.custom.CommonDialog;

final class DeleteMmsCallbackListener implements CommonDialog.OnDialogButtonListener {
    private final String mmsId;
    private final Activity activity;
    private final SmsLoadCallback callback;
    DeleteMmsCallbackListener(String mmsId, Activity activity, SmsLoadCallback callback) {
        this.mmsId = mmsId;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onDialogButtonClick(CommonDialog dialog, int which) {
        try {
            Uri mmsUri = Uri.parse("content://mms/" + mmsId);
            int deletedRows = DbWrapper.delete((Context) activity, activity
                    .getContentResolver(), mmsUri, (String) null);
            // 添加点击统计
            StatisiticUtil.functiontSatistics(activity,
                    "sms_mms_delete_mms");
            dialog.dismiss();
            // The callback receives the raw row count, so 0 reports that nothing was deleted.
            callback.onInitFinished(deletedRows);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
