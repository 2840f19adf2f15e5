/*
 * Handles taps on a row's ringtone marker in the same way as the printing marker. The
 * "group,child" string under R.id.ringtone selects a contact from the adapter. Its first phone
 * number, passed through StringOperate.getNumerToPhone, goes to onRingtoneClick.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.PhoneInner;
import com.renverix.commhelper.util.StringOperate;

final class RingtoneClickListener2 implements View.OnClickListener {

    final ContactsExpandableAdapter adapter;
    RingtoneClickListener2(ContactsExpandableAdapter adapter)
    {
        this.adapter = adapter;
    }
    
    @Override
    public final void onClick(View v) {
        if (adapter.actionListener != null) {
            // getChildView writes this tag as groupPosition + "," + childPosition, so "0,3"
            // resolves to the fourth contact of the first group.
            String value = (String) v.getTag(R.id.ringtone);
            String[] infos = value.split(",");
            int group = Integer.valueOf(infos[0]);
            int child = Integer.valueOf(infos[1]);
            
            ContactBean bean = (ContactBean)adapter.getChild(group, child);
            
            if (bean == null) {
                value = null;
            } else {
                PhoneInner info = null;
                if (bean.getPhones() != null && !bean.getPhones().isEmpty()) {
                    info = bean.getPhones().get(0);
                }
                
                

                // The first number is always used, even for contacts with several; a null phone
                // or empty list gives no callback.
                value = info == null ? null : StringOperate.getNumerToPhone(info.getMultiNumber());
            }
            
            // A null value here means the bean or its phone list was missing, and no callback is
            // made.
            if (value != null) {
                adapter.actionListener.onRingtoneClick(value);
            }
        }
    }
}
