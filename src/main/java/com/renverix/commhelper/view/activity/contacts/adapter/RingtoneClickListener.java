/*
 * Resolves the number behind a tapped ringtone badge and hands it to onRingtoneNumber. The group
 * position is read from the R.id.ringtone tag and the child slot from R.id.dir_number. A slot of
 * -1 (TAG_SINGLE) selects the contact's first number; any other slot goes through getChild. The
 * result is converted by StringOperate.getNumerToPhone, and the callback is skipped when the
 * contact, phone or converted number is null.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.PhoneInner;
import com.renverix.commhelper.util.StringOperate;

import java.util.List;

final class RingtoneClickListener implements View.OnClickListener {
    final ContactsAdapter adapter;
    
    RingtoneClickListener(ContactsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.listener != null) {
            int groupPosition = (Integer) v.getTag(R.id.ringtone);
            int childPosition = (Integer) v.getTag(R.id.dir_number);
            String tel = null;
            ContactBean contact = (ContactBean) adapter.getGroup(groupPosition);
            if (contact != null) {
                PhoneInner phone = null;
                if (-1 == childPosition) {// 从联系人中取第一个号码
                    List<PhoneInner> list = contact.getPhones();
                    if (list != null && !list.isEmpty()) {
                        phone = list.get(0);
                    }
                } else {// 从子列表中获取号码
                    phone = (PhoneInner) adapter.getChild(groupPosition, childPosition);
                }
                if (phone != null) {
                    tel = StringOperate.getNumerToPhone(phone.getMultiNumber());
                }
            }
            if (tel != null) {
                adapter.listener.onRingtoneNumber(tel);
            }
        }
    }
}
