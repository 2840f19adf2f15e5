/*
 * Handles button clicks from a dialog tied to one conversation and phone number, offering the same
 * call, delete and dial actions as ContactHoldMenuListener plus two contact actions. Index 3 opens
 * the contact editor with the conversation's first number filled in, and index 4 opens the screen
 * that adds that number to an existing contact. Every path ends with the dialog dismissed, and
 * every action except dialing records a usage statistic.
 */
package com.renverix.commhelper.view.activity.sms;

import android.content.Intent;
import android.net.Uri;

import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.ConversationInfo;
import com.renverix.commhelper.bean.PhoneInner;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.sms.SmsUtil;
import com.renverix.commhelper.view.activity.contacts.AddExistingContactsActivity;
import com.renverix.commhelper.view.activity.contacts.EditContactActivity;
import com.renverix.commhelper.view.custom.CommonDialog;

import java.util.ArrayList;
import java.util.List;

final class ConversationHoldMenuListener implements CommonDialog.OnDialogButtonListener {
    private final ConversationInfo conversation;
    private final String phoneNumber;
    final SmsConversationActivity activity;

    ConversationHoldMenuListener(SmsConversationActivity activity,
            String number, ConversationInfo conversation) {
        this.activity = activity;
        this.phoneNumber = number;
        this.conversation = conversation;
    }

    @Override
    public void onDialogButtonClick(CommonDialog dialog, int which) {
        switch (which) {
            case 0:
                // ACTION_CALL places the call directly; it is started for a result with request
                // code 0.
                Uri uri = Uri.parse("tel:" + this.phoneNumber);
                Intent it = new Intent("android.intent.action.CALL", uri);
                this.activity.startActivityForResult(it, 0);
                StatisiticUtil.functiontSatistics(this.activity, "sms_mms_hold_call");
                break;
            case 1:
                // After deleting by id with the parent activity as context, binds the adapter if
                // the list has none, otherwise notifies it of the change.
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
                this.activity.tabHost = this.activity.getTabHostActivity();
                this.activity.tabHost.selectTab(0);
                this.activity.tabHost.dialController.dialNumber(this.phoneNumber);
                // A whitespace-only number is dialed first and then cleared by dialing an empty
                // string; null skips this.
                if ((this.phoneNumber != null) && ("".equals(this.phoneNumber.trim()))) {
                    this.activity.tabHost.dialController.dialNumber("");
                }
                break;
            case 3:
                // Builds a new contact holding a single phone entry, so the editor opens with only
                // that number filled in.
                ContactBean linkMan = new ContactBean();
                List<PhoneInner> phoneList = new ArrayList<PhoneInner>();
                PhoneInner p = new PhoneInner();
                // Uses the conversation's first number, trimmed, so the conversation must have at
                // least one number for get(0) to succeed.
                p.setMultiNumber(this.conversation.getPhoneList().get(0).trim());
                phoneList.add(p);
                linkMan.setPhones(phoneList);
                Intent intent = new Intent(this.activity, EditContactActivity.class);
                intent.putExtra("linkMan", linkMan);
                // The contact travels as an intent extra, so ContactBean must be Serializable or
                // Parcelable for putExtra to accept it.
                intent.putExtra("from", 1);
                this.activity.startActivity(intent);
                StatisiticUtil.functiontSatistics(this.activity, "sms_mms_hold_new_contact");
                break;
            case 4:
                Intent in = new Intent(this.activity, AddExistingContactsActivity.class);
                // Passes the first number untrimmed, unlike the new-contact branch.
                in.putExtra("AddExistContact", this.conversation.getPhoneList().get(0));
                this.activity.startActivity(in);
                StatisiticUtil.functiontSatistics(this.activity, "sms_mms_hold_add_contact");
            // Case 4 runs on into default, which only breaks.
            default:
                break;
        }
        // Dismissal happens for every index, including unhandled ones.
        dialog.dismiss();
    }
}
