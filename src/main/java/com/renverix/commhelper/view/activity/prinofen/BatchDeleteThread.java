/*
 * Deletes every conversation in the activity's shared selectedThreads map on a background thread
 * and reports back through the activity's resultHandler. Each failed deletion posts its own
 * message with what 6000, and one final message with what 7000 carries the success count.
 */
package com.renverix.commhelper.view.activity.prinofen;

import android.os.Bundle;
import android.os.Message;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.prinofen.PrinofenDBUtil;

import java.util.Iterator;
import java.util.Map;

final class BatchDeleteThread extends Thread {

    final BatchDeleteConfirmListener confirmListener;

    BatchDeleteThread(BatchDeleteConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public final void run() {
        int successNum = 0;
        // Keys are conversation ids and values are targets, both as strings, in the form
        // ConversationItemClickListener stores them.
        Iterator<Map.Entry<String, String>> it = PrinofenConversationDeleteActivity.selectedThreads.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            String target = entry.getValue();
            String convId = entry.getKey();
            LogUtils.d("devtag", "alertBatchDelete = " + convId + "&&" + target);
            String result = PrinofenDBUtil.deleteRecentConvertion(confirmListener.activity.context, convId, target);
            // Failure is detected only by comparing the returned text with the localized fail
            // string, so the helper must return exactly that resource text when a deletion fails.
            if (result.equals(confirmListener.activity.getResources().getString(R.string.prinofen_conversation_delete_fail))) {
                Message msg = new Message();
                msg.what = 6000;
                Bundle b = new Bundle();
                b.putString("fail", "" + PrinofenConversationDeleteActivity.selectedThreads.get(convId));
                msg.setData(b);
                confirmListener.activity.resultHandler.sendMessage(msg);
                continue;
            }
            successNum++;
        }

        
        // Sent once after the loop even if every deletion failed; for example three selected with
        // one failure gives one 6000 message, then 7000 with success "2".
        Message msg = new Message();
        msg.what = 7000;
        Bundle b = new Bundle();
        b.putString("success", successNum + "");
        msg.setData(b);
        confirmListener.activity.resultHandler.sendMessage(msg);
    }
}
