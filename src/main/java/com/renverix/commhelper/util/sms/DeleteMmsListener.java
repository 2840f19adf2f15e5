/*
 * Deletes one MMS by id and, when rows were removed, tells the hosting activity and checks whether
 * the conversation is now empty. The statistics event and the dismiss run whatever the row count;
 * the toast, the ValueCallback notice and the empty-thread check follow only a positive count. An
 * empty thread is removed with SmsUtil.deleteConversationNotAlert and the conversation list tab is
 * started.
 */
package com.renverix.commhelper.util.sms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.quaveza.android.db.util.DbWrapper;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.sms.MessageItem;
import com.renverix.commhelper.components.ValueCallback;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.util.ArrayList;

final class DeleteMmsListener implements CommonDialog.OnDialogButtonListener {
    private final String mmsId;
    private final Activity activity;
    private final int threadId;
    DeleteMmsListener(String mmsId, Activity activity, int threadId) {
        this.mmsId = mmsId;
        this.activity = activity;
        this.threadId = threadId;
    }

    @Override
    public final void onDialogButtonClick(CommonDialog dialog, int which) {
        Uri mmsUri = Uri.parse("content://mms/" + mmsId);
        int deletedRows = DbWrapper.delete((Context) activity, activity.getContentResolver(), mmsUri, (String) null);

        StatisiticUtil.functiontSatistics(activity, "sms_mms_delete_mms");
        dialog.dismiss();

        // A count of 0 ends the click quietly after the dialog closes: no toast and no callback.
        if (0 < deletedRows) {
            ToastUtil2.showShort(R.string.sms_delete_success);
            // Only an activity that implements ValueCallback is told which mmsId went, and only
            // then is the thread reloaded; otherwise the toast is the last step.
            if (activity instanceof ValueCallback) {
                final ValueCallback vc = (ValueCallback) activity;
                vc.onResult(mmsId);
                // Fetched with the same true and 0 arguments that DeleteConversationThreadListener
                // uses for its own emptiness test.
                ArrayList<MessageItem> list = SmsUtil.getSmsMmsListByThreadId(activity,
                        threadId, true, 0);

                // 如果删除后会话为空，直接退出彩信详情
                if (list.size()==0) {
                    SmsUtil.deleteConversationNotAlert(threadId, activity);
                    LogUtils.d("dev","------删除彩信------");

                    // 启动全部会话窗口
                    Intent intent = CommonUtil.getIntentTabHost(activity,
                            2);
                    activity.startActivity(intent);
                }

            }
        }
    }
}
