/*
 * Toggles one number in a ContactGroupAdapter's selectedNumbers on click, with the contact's name
 * as the value, and reports the change to selectListener with code 2. It then fetches the
 * ExpandGroupInfo for its group position, passes it to ContactGroupAdapter.refreshGroupState and
 * asks the list to redraw. Both steps come after the selection map has changed, so they see the
 * new selection.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import com.renverix.commhelper.bean.contact.ExpandGroupInfo;
import android.view.View;

import com.renverix.commhelper.bean.ContactBean;

final class ContactRowClickListener implements View.OnClickListener
{
    private final ContactBean contact;
    private final int position;
    private final String contactKey;
    final ContactGroupAdapter adapter;

    /**
     * number is the map key; groupPosition picks the group whose state is refreshed after each
     * click.
     */
    ContactRowClickListener(ContactGroupAdapter adapter, String number, ContactBean contactBean, int groupPosition)
    {
        this.adapter = adapter;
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
