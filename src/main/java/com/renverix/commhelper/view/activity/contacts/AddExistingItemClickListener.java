/*
 * Opens the contact editor for a tapped row of the add-existing list. It passes the chosen contact
 * and the activity's existing-contact extra so the editor works on that entry.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renverix.commhelper.bean.ContactBean;

final class AddExistingItemClickListener implements AdapterView.OnItemClickListener
{
	AddExistingItemClickListener(final AddExistingContactsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
        // Position indexes the activity's contacts list directly, so the adapter must show that
        // list in the same order.
        ContactBean contactBean = activity.contacts.get(position);
        Intent intent = new Intent(activity, EditContactActivity.class);
        intent.putExtra("linkMan", contactBean);
        intent.putExtra("AddExistContact", activity.existContactExtra);
        activity.startActivity(intent);
	}
	final AddExistingContactsActivity activity;
}
