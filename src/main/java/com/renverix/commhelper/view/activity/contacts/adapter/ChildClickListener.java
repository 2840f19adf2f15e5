/*
 * Click handler that works out which phone number a tapped contact row stands for. It reads the
 * group position from the view's R.id.printing tag and the child position from its R.id.dir_number
 * tag. It then asks the shared ContactExpandableAdapter for the contact and number. It does
 * nothing unless the adapter has a selection listener set.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.PhoneInner;
import com.renverix.commhelper.util.StringOperate;

final class ChildClickListener implements View.OnClickListener {
    final ContactExpandableAdapter adapter;

    ChildClickListener(ContactExpandableAdapter contactExpandableAdapter) {
        adapter = contactExpandableAdapter;
    }

    public void onClick(View v) {
        if (adapter.listener != null) {
            int groupPosition = (Integer) v
                    .getTag(R.id.printing);
            int childPosition = (Integer) v.getTag(R.id.dir_number);

            ContactBean contact = adapter.getContact(groupPosition);
            String phoneNumber = null;

            if (contact == null) {
                phoneNumber = null;
            } else {
                PhoneInner phone = null;

                // A child position of -1 selects phones[0], the number the group row shows. Any
                // other value goes through getChild, which skips that first phone and returns null
                // past the end.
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
