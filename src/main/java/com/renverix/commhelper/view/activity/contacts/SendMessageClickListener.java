/*
 * Opens an SMS chat with the number tagged on the message button of the contact details screen.
 * SmsUtil builds the conversation from that number and the contact name, and a statistics event is
 * logged afterwards.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ConversationInfo;
import com.renverix.commhelper.bean.companycontact.res.resbean.CorpaddressContactBean;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.sms.SmsUtil;
import com.renverix.commhelper.view.activity.sms.SmsChatActivity;

final class SendMessageClickListener implements View.OnClickListener
{
	SendMessageClickListener(final EdeskContactDetailsActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View view)
	{
        String number = (String)view.getTag(R.id.ibMessage);
        // Only the message button acts, and only when a number is tagged; a null tag or any other
        // view does nothing, while an empty string reaches the no-phone toast.
        if ((number != null) && (view.getId() == R.id.ibMessage)) {
            if ((number== null) || ("".equals(number))){
                Toast.makeText(activity, R.string.linkmannophone, Toast.LENGTH_SHORT).show();
            }else{
            	 // The conversation is built from the tagged number and the contact's name and
            	 // passed to the chat screen under "CONVERSATIONINFO".
            	 ConversationInfo contact = SmsUtil.turnSmsChat(activity,number,activity.contact.name);
            	 Intent intent=new Intent(activity,SmsChatActivity.class);
            	 intent.putExtra("CONVERSATIONINFO", contact);
            	 activity.startActivity(intent);
            	 // The event is recorded only after the chat activity has been started.
            	 StatisiticUtil.functiontSatistics(activity, "contact_detail_send_message");
            }
        }
	}
	
	final EdeskContactDetailsActivity activity;
}
