/*
 * Applies selection and deletion results to the delete screen on the handler's thread. Codes 1110
 * and 1111 move the selection counter down or up and keep the select-all label, select-all flag
 * and Delete(n) button in step with it. Code 6000 shows a toast for one conversation that failed
 * to delete. Code 7000 clears all selection state, reports the success count and closes the
 * screen.
 */
package com.renverix.commhelper.view.activity.sms;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.CommonUtil;

final class DeleteResultHandler extends Handler {
    final SmsConversationDeleteActivity activity;

    DeleteResultHandler(SmsConversationDeleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1110:
                SmsConversationDeleteActivity deselectActivity = this.activity;
                // Deselecting lowers the counter and clamps it at zero, restoring the normal
                // button background once nothing is selected.
                deselectActivity.counter = (deselectActivity.counter - 1);
                if (this.activity.counter <= 0) {
                    this.activity.counter = 0;
                    this.activity.batchDeleteButton.setBackgroundResource(R.drawable.btn_common_normal);
                }
                this.activity.selectAllButton.setText(CommonUtil
                        .getTextResIdToStr(R.string.msg_select_all));
                // Any deselection means not everything is selected, so select-all turns off and
                // its label reverts.
                this.activity.selectAll = false;
                // The label is the Delete text followed by the count in brackets, e.g. (2) after
                // deselecting one of 3.
                this.activity.batchDeleteButton.setText(CommonUtil
                        .getTextResIdToStr(R.string.str_Delete) + "(" + this.activity.counter
                        + ")");
                break;
            case 1111:
                SmsConversationDeleteActivity selectActivity = this.activity;
                selectActivity.counter = (selectActivity.counter + 1);
                // Reaching or passing the list's row count turns select-all on and switches its
                // label to cancel-all.
                if (this.activity.counter >= this.activity.conversationList.getCount()) {
                    this.activity.selectAllButton.setText(CommonUtil
                            .getTextResIdToStr(R.string.msg_cancel_all));
                    this.activity.selectAll = true;
                }
                this.activity.batchDeleteButton.setText(CommonUtil
                        .getTextResIdToStr(R.string.str_Delete) + "(" + this.activity.counter
                        + ")");
                // Any selection gives the button its pressed background.
                this.activity.batchDeleteButton.setBackgroundResource(R.drawable.btn_common_pressed);
                break;
            case 6000:
                // The failed conversation id from the fail extra is put in front of the failure
                // text.
                String fail = (String)msg.getData().get("fail");
                Toast.makeText(this.activity,
                        fail + CommonUtil.getTextResIdToStr(R.string.msg_delete_fail),
                        Toast.LENGTH_SHORT).show();
                break;
            case 7000:
                String success = (String) msg.getData().get("success");
                // Resets the static selection map, the counter and select-all before finishing;
                // the map is static, so clearing it keeps the old selection out of the next delete
                // screen.
                SmsConversationDeleteActivity.selectedConversations.clear();
                this.activity.counter = 0;
                this.activity.batchDeleteButton.setText(CommonUtil
                        .getTextResIdToStr(R.string.str_Delete) + "(0)");
                this.activity.selectAllButton.setText(CommonUtil
                        .getTextResIdToStr(R.string.msg_select_all));
                this.activity.selectAll = false;
                CommonUtil.showToastInfo(CommonUtil
                        .getTextResIdToStr(R.string.msg_delete_success) + success
                        + CommonUtil.getTextResIdToStr(R.string.msg_conversation_num),
                        this.activity);
                // Closes the screen after the success toast, which uses the activity as its
                // context.
                this.activity.finish();
                break;
            default:
                break;
        }
    }
}
