/*
 * Toggles one number in a ContactGroupAdapter's selectedNumbers on click, storing the contact's
 * name as the value, and reports the change to selectListener with code 2. After the map changes,
 * it gets the ExpandGroupInfo of its group position, hands it to
 * ContactGroupAdapter.refreshGroupState and asks the list to redraw. Doing the refresh after the
 * map update means both see the new selection.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import com.renverix.commhelper.bean.contact.ExpandGroupInfo;
import android.view.View;

import com.renverix.commhelper.bean.ContactBean;

final class SmsContactClickListener implements View.OnClickListener
{
    private final ContactBean contact;
    private final int position;
    private final String contactKey;
    final ContactGroupAdapter adapter;

     /**
      * number is the selection key, and groupPosition is the group refreshed after each click.
      */
     SmsContactClickListener(
            ContactGroupAdapter contactGroupAdapter, String number, ContactBean contactBean,
            int groupPosition)
    {
        adapter = contactGroupAdapter;
        contactKey = number;
        contact = contactBean;
        position = groupPosition;
    }

    @Override
	public final void onClick(View v)
    {
        ExpandGroupInfo groupState;
        if (adapter.selectedNumbers.containsKey(contactKey))
        {
            adapter.selectedNumbers.remove(contactKey);
            if (adapter.selectListener != null)
            {
                contact.getName();
                adapter.selectListener.onAction(2, contactKey);
            }
        } else
        {
            adapter.selectedNumbers.put(contactKey, contact.getName());
            if (adapter.selectListener != null)
                adapter.selectListener.onActionWithExtra(2, contactKey, contact.getName());
        }
        groupState = adapter.getGroupInfo(position);
        ContactGroupAdapter.refreshGroupState(adapter, groupState);
        adapter.notifyDataSetChanged();

    }
}
