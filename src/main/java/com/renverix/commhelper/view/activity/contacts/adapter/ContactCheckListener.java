/*
 * Toggles one mobile number in the owning EdeskGroupAdapter's selectedMobiles when its row
 * checkbox is clicked. It reports the change to smsCallback with code 0: onAction on removal, and
 * onActionWithExtra with the name on addition.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.view.View;

final class ContactCheckListener implements View.OnClickListener
{
	private final String mobile;
	private final String name;
	final EdeskGroupAdapter adapter;

	ContactCheckListener(EdeskGroupAdapter adapter, String mobile, String name)
	{
		this.adapter = adapter;
		this.mobile = mobile;
		this.name = name;
	}

	@Override
	public final void onClick(View v)
	{
		if (adapter.selectedMobiles.containsKey(mobile))
		{
			adapter.selectedMobiles.remove(mobile);
			if (adapter.smsCallback != null) {
				adapter.smsCallback.onAction(0, mobile);
			}
		}
		else
		{
			adapter.selectedMobiles.put(mobile, name);
			if (adapter.smsCallback != null) {
				adapter.smsCallback.onActionWithExtra(0, mobile, name);
			}
		}
	}
}
