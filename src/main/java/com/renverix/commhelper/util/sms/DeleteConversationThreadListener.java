/*
 * Deletes one SMS, by smsId, from conversation threadId through the content resolver, then checks
 * whether the thread still holds anything. The thread is reloaded twice through SmsUtil, once as
 * SMS only and once as SMS plus MMS. If both come back empty, the conversation itself is removed
 * and the conversation list tab is started; otherwise the handler gets message 1 so the screen can
 * reload.
 */
package com.renverix.commhelper.util.sms;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.sms.MessageItem;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.util.ArrayList;

final class DeleteConversationThreadListener implements CommonDialog.OnDialogButtonListener {
    private final int threadId;
    private final Activity activity;
    private final String smsId;
    private final Handler handler;
    DeleteConversationThreadListener(int threadId, Activity activity, String smsId, Handler handler) {
        this.threadId = threadId;
        this.activity = activity;
        this.smsId = smsId;
        this.handler = handler;
    }

    @Override
    public final void onDialogButtonClick(CommonDialog dialog,int which) {
        final Uri deleteThreadUri = Uri.parse("content://sms/conversations/" + threadId);
        // The where clause narrows the delete to the row whose _id equals smsId, so only that
        // message goes, not the whole thread the URI names.
        activity.getContentResolver().delete(deleteThreadUri, "_id=" + smsId,
                null);
        dialog.dismiss();
        ToastUtil2.showShort(R.string.sms_delete_success);

        ArrayList<MessageItem> smsList = SmsUtil
                .getSmsListByThreadId(activity, threadId);
        ArrayList<MessageItem> smsMmsList = SmsUtil
                .getSmsMmsListByThreadId(activity, threadId, true,
                        0);

        // Empty means getSmsListByThreadId returned null and the combined list has size 0; a
        // thread with one remaining MMS keeps smsMmsList non-empty and takes the else branch.
        if ((null == smsList) && (0 == smsMmsList.size())) {
            // 如果该会话全部删除了，回到短信首页
            SmsUtil.deleteConversationNotAlert(threadId, activity);

            // 启动全部会话窗口
            Intent intent = CommonUtil.getIntentTabHost(activity,
                    2);
            activity.startActivity(intent);
        } else
            handler.sendEmptyMessage(1);
    }
}
