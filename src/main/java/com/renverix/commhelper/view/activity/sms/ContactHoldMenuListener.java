/*
 * Handles button clicks from a dialog tied to one conversation and one phone number, both fixed at
 * construction. Index 0 places a call, 1 deletes the conversation and refreshes the list, and 2
 * switches to the dial tab with the number filled in; any other index does nothing. Every path
 * ends with the dialog dismissed.
 */
package com.renverix.commhelper.view.activity.sms;

import android.content.Intent;
import android.net.Uri;

import com.renverix.commhelper.bean.ConversationInfo;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.sms.SmsUtil;
import com.renverix.commhelper.view.custom.CommonDialog;

final class ContactHoldMenuListener implements CommonDialog.OnDialogButtonListener {
    private final ConversationInfo conversation;
    private final String phoneNumber;
    final SmsConversationActivity activity;

    ContactHoldMenuListener(SmsConversationActivity activity,
            String number, ConversationInfo conversation) {
        this.activity = activity;
        this.phoneNumber = number;
        this.conversation = conversation;
    }

    @Override
    public void onDialogButtonClick(CommonDialog dialog, int which) {
        switch (which) {
            case 0:
                // ACTION_CALL places the call directly rather than opening the dialer, and it is
                // started for a result with request code 0.
                Uri uri = Uri.parse("tel:" + this.phoneNumber);
                Intent it = new Intent("android.intent.action.CALL", uri);
                this.activity.startActivityForResult(it, 0);
                StatisiticUtil.functiontSatistics(this.activity, "sms_mms_hold_call");
                break;
            case 1:
                // Deletes by conversation id with the parent activity as context; the list is then
                // bound to the adapter if it has none, or else the adapter is told its data
                // changed.
                SmsUtil.deleteConversation(this.conversation.getId(),
                        this.activity.getParent());
                if (this.activity.mainListView.getAdapter() == null) {
                    this.activity.mainListView.setAdapter(this.activity.conversationAdapter);
                } else if (this.activity.conversationAdapter != null) {
                    this.activity.conversationAdapter.notifyDataSetChanged();
                }
                StatisiticUtil.functiontSatistics(this.activity, "sms_mms_hold_delete_session");
                break;
            case 2:
                // Caches the tab host on the activity before switching to tab 0 and handing the
                // number to its dial controller.
                this.activity.tabHost = this.activity.getTabHostActivity();
                this.activity.tabHost.selectTab(0);
                this.activity.tabHost.dialController.dialNumber(this.phoneNumber);
                // A number made only of whitespace is dialed as it is and then replaced by an
                // empty string; a null number skips this check.
                if ((this.phoneNumber != null) && ("".equals(this.phoneNumber.trim()))) {
                    this.activity.tabHost.dialController.dialNumber("");
                }
                break;
            default:
                break;
        }
        // Runs for every index, including unhandled ones, so the dialog always closes.
        dialog.dismiss();
    }
}
