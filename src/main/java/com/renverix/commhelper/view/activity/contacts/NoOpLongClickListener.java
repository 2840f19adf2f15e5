/*
 * Long-click listener for the contact editor that always returns false, so each long press is
 * reported as not handled.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.view.View;
import android.widget.AdapterView;

final class NoOpLongClickListener implements AdapterView.OnItemLongClickListener
{
	NoOpLongClickListener(final EditContactActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) 
	{
		return false;
	}
	
	final EditContactActivity activity;
}
