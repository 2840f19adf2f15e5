/*
 * Opens the SMS chat screen for one of the contact's phones when its message button is clicked,
 * and records a usage statistic.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ConversationInfo;
import com.renverix.commhelper.bean.PhoneInner;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.sms.SmsUtil;
import com.renverix.commhelper.view.activity.sms.SmsChatActivity;

import java.util.List;

/**
 * 发送短信
 */
final class ContactDetailsMessageClickListener implements View.OnClickListener {

    final ContactDetailsActivity activity;

    ContactDetailsMessageClickListener(ContactDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        List<PhoneInner> phoneInners = activity.contact.getPhones();
        // The phone's position comes from the view's R.id.ibMessage tag; an index at or past the
        // phone list size ignores the click.
        int index = (Integer) v.getTag(R.id.ibMessage);
        if (index < phoneInners.size()) {
            String multiNum = phoneInners.get(index).getMultiNumber();
            // Acts only when the clicked view itself has the ibMessage id; a null number is
            // ignored without any message.
            if (multiNum != null && v.getId() == R.id.ibMessage) {

                String num = multiNum;
                // An empty number shows the no-phone toast instead; otherwise the ConversationInfo
                // from SmsUtil.turnSmsChat goes to SmsChatActivity under the CONVERSATIONINFO
                // extra.
                if (num != null && !"".equals(num)) {
                    ConversationInfo info = SmsUtil.turnSmsChat(activity, num,
                            activity.contact.getName());
                    Intent intent = new Intent(activity, SmsChatActivity.class);
                    intent.putExtra("CONVERSATIONINFO", info);
                    activity.startActivity(intent);
                    StatisiticUtil.functiontSatistics(activity,
                            "contact_detail_send_message");
                } else {
                    Toast.makeText(activity, R.string.linkmannophone,
                            Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
