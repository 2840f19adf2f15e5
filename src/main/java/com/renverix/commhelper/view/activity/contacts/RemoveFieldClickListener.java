/*
 * Removes a field row from the editor's attributes layout; the delete button must carry its row
 * view as its tag, because that tag is the view that gets removed.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.view.View;

final class RemoveFieldClickListener implements View.OnClickListener
{
	RemoveFieldClickListener(final EditContactActivity activity)
	{
		this.activity = activity;
	}


	@Override
	public void onClick(View view) {
		View layout = (View)view.getTag();
		activity.attributesLayout.removeView(layout);
	}
	
	final EditContactActivity activity;
}
