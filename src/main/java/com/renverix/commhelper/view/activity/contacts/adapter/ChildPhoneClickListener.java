/*
 * Click handler for a phone row. It reads the group position from the R.id.ringtone tag and the
 * child position from the R.id.dir_number tag, then resolves the contact and a formatted number
 * through the shared ContactExpandableAdapter. All of this runs only while the adapter has a
 * selection listener.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.PhoneInner;
import com.renverix.commhelper.util.StringOperate;

final class ChildPhoneClickListener implements View.OnClickListener {
    final ContactExpandableAdapter adapter;

    ChildPhoneClickListener(ContactExpandableAdapter contactExpandableAdapter) {
        adapter = contactExpandableAdapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            int groupPosition = (Integer) v
                    .getTag(R.id.ringtone);
            int childPosition = (Integer) v.getTag(R.id.dir_number);

            ContactBean contact = adapter.getContact(groupPosition);
            String phoneNumber = null;

            if (contact == null) {
                phoneNumber = null;
            } else {
                PhoneInner phone = null;

                // -1 means the group row's own number, phones[0]. Otherwise getChild maps child 0
                // to phones[1] and child 1 to phones[2], and returns null past the end, which
                // leaves phoneNumber null.
                if (-1 == childPosition) {
                    phone = contact.getPhones().get(0);
                } else {
                    phone = (PhoneInner) adapter.getChild(groupPosition, childPosition);
                }

                phoneNumber = null == phone ? null : StringOperate.getNumerToPhone(phone.getMultiNumber());
            }

            if (phoneNumber != null) {
                ContactExpandableAdapter.ContactSelectListener contactSelectListener = adapter.listener;
           
            }
        }
    }
}
