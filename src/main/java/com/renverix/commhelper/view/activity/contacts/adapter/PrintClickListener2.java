/*
 * Handles taps on a row's printing marker. It decodes the "group,child" string stored under
 * R.id.printing and looks up that contact in the adapter at click time. The first phone number,
 * passed through StringOperate.getNumerToPhone, goes to onPrintClick.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.PhoneInner;
import com.renverix.commhelper.util.StringOperate;

final class PrintClickListener2 implements View.OnClickListener {
    
    final ContactsExpandableAdapter adapter;

    PrintClickListener2(ContactsExpandableAdapter adapter)
    {
        this.adapter = adapter;
    }
    @Override
    public final void onClick(View v) {
        // Without an action listener the tap is ignored before the tag is read.
        if (adapter.actionListener != null) {
            String value = (String) v.getTag(R.id.printing);
            String[] infos = value.split(",");
            int group = Integer.valueOf(infos[0]);
            int child = Integer.valueOf(infos[1]);

            // The bean is fetched at click time rather than captured at bind time, so the number
            // reflects the adapter's current groups for those indices.
            ContactBean bean = (ContactBean) adapter.getChild(group, child);
            
            if (bean == null) {
                value = null;
            } else {
                PhoneInner info = null;
                if (bean.getPhones() != null && !bean.getPhones().isEmpty()) {
                    info = bean.getPhones().get(0);
                }
                // The first number is always used, even when the contact has several; a null phone
                // or empty list means no callback.
                value = info == null ? null : StringOperate.getNumerToPhone(info.getMultiNumber());
            }

            if (value != null) {
                adapter.actionListener.onPrintClick(value);
            }
        }
    }
}
