/*
 * Opens an SMS chat with the currently selected phone, prefilled with the
 * strReloadCommhelpOpenPring invite text under the INVITECONTENT extra.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.content.Intent;
import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ConversationInfo;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.sms.SmsUtil;
import com.renverix.commhelper.view.activity.sms.SmsChatActivity;

final class ContactDetailsSendInvitePringListener implements View.OnClickListener {

    final ContactDetailsActivity activity;

    ContactDetailsSendInvitePringListener(ContactDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Does nothing unless activity.selectedPhone is set and has a multi number, so a click
        // before a phone is chosen is ignored; the contact's name goes to SmsUtil.turnSmsChat with
        // that number.
        if (activity.selectedPhone != null && activity.selectedPhone.getMultiNumber() != null) {
            ConversationInfo info = SmsUtil.turnSmsChat(activity,
                    activity.selectedPhone.getMultiNumber(), activity.contact.getName());
            Intent intent = new Intent(activity, SmsChatActivity.class);
            intent.putExtra("CONVERSATIONINFO", info);
            intent.putExtra("INVITECONTENT",
                    CommonUtil.getTextResIdToStr(activity, R.string.strReloadCommhelpOpenPring));
            activity.startActivity(intent);
        }
    }
}
