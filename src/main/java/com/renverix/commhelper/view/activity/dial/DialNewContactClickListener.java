/*
 * Acts on a view whose integer tag, stored under the tvSearchNoContent id, picks one of three
 * actions on the trimmed typed number. Type 1 opens the add-to-existing-contact screen and clears
 * the input. Type 0 opens the contact editor prefilled with a new contact holding that number.
 * Type 2 opens an SMS chat for the number.
 */
package com.renverix.commhelper.view.activity.dial;

import android.content.Intent;
import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.ConversationInfo;
import com.renverix.commhelper.bean.PhoneInner;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.sms.SmsUtil;
import com.renverix.commhelper.view.activity.contacts.AddExistingContactsActivity;
import com.renverix.commhelper.view.activity.contacts.EditContactActivity;
import com.renverix.commhelper.view.activity.sms.SmsChatActivity;

import java.util.ArrayList;
import java.util.List;

final class DialNewContactClickListener implements View.OnClickListener{

	final DialActivity activity;	
	DialNewContactClickListener(DialActivity activity) {
		this.activity = activity;
    }
	
	@Override
	public final void onClick(View v) {
		// The tag must be set to an Integer; values other than 0, 1 and 2 match no case, and the
		// tap does nothing.
		int contactType = (Integer) v.getTag(R.id.tvSearchNoContent);
		switch(contactType)
		{
		/**
		新建又有联系人
		*/
		case 1:
			Intent intent = new Intent(activity,AddExistingContactsActivity.class);
			intent.putExtra("AddExistContact", activity.numberInput.getText().toString().trim());
			activity.startActivity(intent);
			// Only this branch clears the input after launching.
			activity.clearContent();
			StatisiticUtil.functiontSatistics(activity, "dial_update_contact_when_null");
			
			break;
		/**
		新建无联系人
		*/	
		case 0://新建无联系人
			// The number becomes the contact's single phone entry, and the "from" extra of 1 is
			// passed to the editor along with it.
			ContactBean linkManBean = new ContactBean();
			List<PhoneInner> listPhone = new ArrayList<PhoneInner>();
			PhoneInner phone = new PhoneInner();
			phone.setMultiNumber(activity.numberInput.getText().toString().trim());
			listPhone.add(phone);
			linkManBean.setPhones(listPhone);
			Intent intentEdit = new Intent(activity,EditContactActivity.class);				
			intentEdit.putExtra("linkMan", linkManBean);
			intentEdit.putExtra("from", 1);
			activity.startActivity(intentEdit);
			StatisiticUtil.functiontSatistics(activity, "dial_new_contact_null");
			break;
		/**
		发短信
		*/	
		case 2://发短信
			// Any exception from building the conversation or starting the activity is caught and
			// ignored, so the tap then does nothing.
			try
			{
				ConversationInfo info = SmsUtil.turnSmsChat(activity,activity.numberInput.getText().toString().trim(), null);
				intent = new Intent(activity,SmsChatActivity.class);
				intent.putExtra("CONVERSATIONINFO", info);
				activity.startActivity(intent);	
			}
			catch(Exception e)
			{
			}

			break;
			
		}

	}

}
