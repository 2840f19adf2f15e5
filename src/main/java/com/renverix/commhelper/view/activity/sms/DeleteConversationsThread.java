/*
 * Deletes each selected conversation through the content resolver on its own thread, sending
 * message 6000 to the activity's handler for each failure and then 7000 with the success total.
 */
package com.renverix.commhelper.view.activity.sms;

import android.net.Uri;
import android.os.Bundle;
import android.os.Message;

import java.util.Map;

final class DeleteConversationsThread extends Thread {
    final DeleteConfirmListener2 owner;

    DeleteConversationsThread(DeleteConfirmListener2 listener) {
        this.owner = listener;
    }

    @Override
    public void run() {
        int success_count = 0;
        String value = null;
        // Iterates the static selection map, whose values are conversation ids.
        for (Map.Entry<String, String> entry : SmsConversationDeleteActivity.selectedConversations.entrySet()) {
            value = entry.getValue();
            // Each id is appended to the mms-sms conversations URI, so one delete call covers that
            // whole conversation.
            Uri uri = Uri.parse("content://mms-sms/conversations/" + value);
            int tmp = this.owner.activity.getContentResolver().delete(uri, null, null);
            // A deleted-row count of zero counts as a failure and sends that id back in the fail
            // extra.
            if (tmp > 0) {
                success_count++;
            } else {
                Message message = new Message();
                message.what = 6000;
                Bundle data = new Bundle();
                data.putString("fail", "" + value);
                message.setData(data);
                this.owner.activity.handler.sendMessage(message);
            }
        }
        // The progress is dismissed only after every delete has run, then the summary is posted;
        // example: three selected with one failing gives one 6000 message, then 7000 with success
        // 2.
        SmsConversationDeleteActivity.dismissProgress(this.owner.activity);
        Message msg = new Message();
        msg.what = 7000;
        Bundle data = new Bundle();
        data.putString("success", "" + success_count);
        msg.setData(data);
        this.owner.activity.handler.sendMessage(msg);
    }
}
