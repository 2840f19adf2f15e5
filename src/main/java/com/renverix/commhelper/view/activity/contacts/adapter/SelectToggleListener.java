/*
 * Toggles one phone number in the adapter's selectedNumbers map when its checkbox is clicked. A
 * number already present is removed and reported through onAction(1, number). Otherwise it is
 * stored with the name of the contact at the captured group position and reported through
 * onActionWithExtra(1, number, name). Without an smsListener, only the map changes.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.view.View;

final class SelectToggleListener implements View.OnClickListener {
    final ContactExpandableAdapter adapter;
    
    private final String phoneNumber;
    private final int position;

    SelectToggleListener(ContactExpandableAdapter contactExpandableAdapter,
            String phoneNumber,
            int position) {
        adapter = contactExpandableAdapter;
        this.phoneNumber = phoneNumber;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectedNumbers.containsKey(phoneNumber)) {
            adapter.selectedNumbers.remove(phoneNumber);
            if (null != adapter.smsListener){
                adapter.getContact(position).getName();
                adapter.smsListener.onAction(1, phoneNumber);
            }
        } else {
            adapter.selectedNumbers.put(phoneNumber, adapter.getContact(position).getName());
            if (null != adapter.smsListener){
                adapter.smsListener.onActionWithExtra(1, phoneNumber, adapter.getContact(position).getName());
            }
        }
    }
}
