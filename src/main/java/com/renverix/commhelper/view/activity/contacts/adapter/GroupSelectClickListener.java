/*
 * Toggles a whole group in a ContactGroupAdapter on click. A group counts as selected when
 * String.valueOf(groupId) is a key of groupSelectedStates. Clearing removes that key and every
 * phone number of every contact from selectedNumbers, reporting each number to selectListener with
 * code 2. Selecting is left to ContactGroupAdapter.selectGroup. Afterwards itemListener is told
 * the position, the list is asked to redraw and the group states are recomputed.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.view.View;

import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.PhoneInner;
import com.renverix.commhelper.util.StringOperate;

import java.util.List;

final class GroupSelectClickListener implements View.OnClickListener
{
    private final int position;
    private final int groupId;
    private final List contacts;
    final ContactGroupAdapter adapter;


     GroupSelectClickListener(ContactGroupAdapter adapter, int i, List list, int j)
    {
        this.adapter = adapter;
        groupId = i;
        contacts = list;
        position = j;
    }

    @Override
	public final void onClick(View view)
    {
        if (adapter.groupSelectedStates.containsKey(String.valueOf(groupId)))
        {
            adapter.groupSelectedStates.remove(String.valueOf(groupId));
            if (contacts != null)
            {
                for (int i = 0; i < contacts.size(); i++)
                {
                    if (contacts == null)
                        continue;
                    ContactBean contact1 = (ContactBean)contacts.get(i);
                    if (contact1 == null)
                        continue;
                    String contactName = contact1.getName();
                    List numberList1 = contact1.getPhones();
                    if (numberList1 == null)
                        continue;
                    // Each number is passed through StringOperate.getNumerToPhone before removal.
                    // A contact with several phones gives one removal and one onAction call per
                    // phone, and null contacts and phones are skipped.
                    for (int j = 0; j < numberList1.size(); j++)
                    {
                        PhoneInner phone = (PhoneInner)numberList1.get(j);
                        if (phone == null)
                            continue;
                        String numberItem = StringOperate.getNumerToPhone(phone.getMultiNumber());
                        adapter.selectedNumbers.remove(numberItem);
                        adapter.selectListener.onAction(2, numberItem);
                    }

                }

            }
        } else
        {
            ContactGroupAdapter.selectGroup(adapter, groupId, contacts);
        }
        if (adapter.itemListener != null)
            adapter.itemListener.onChanged(position);
        adapter.notifyDataSetChanged();
        // notifyDataSetChanged only schedules a new layout pass, so removing the empty-string key
        // and refreshGroupStates still happen before the rows are drawn again.
        adapter.selectedNumbers.remove("");
        adapter.refreshGroupStates();
    }
}
