/*
 * Marks an unread conversation as read off the UI thread. When the handler's activity reports its
 * conversation as unread, the task shows a loading state, updates the read status in one batch
 * call and dismisses the loading state. Conversations already read are left untouched.
 */
package com.renverix.commhelper.view.activity.sms;

import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.sms.SmsUtil;

final class SmsChatMarkReadTask implements Runnable {

    final SmsChatHandler handler;

    SmsChatMarkReadTask(final SmsChatHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // 修改短信的读取/未读状态
        LogUtils.resetTime();
        if (!handler.activity.conversation.isRead()) {
            handler.activity.showLoadingStatus();
            SmsUtil.updateSmsReadStatusBatch(handler.activity.conversation.getId(), handler.activity);
            handler.activity.dismissLoading();
        }
    }

}
