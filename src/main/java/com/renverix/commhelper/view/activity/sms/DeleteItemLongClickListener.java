/*
 * Long presses on the delete list do nothing here. Returning false reports them as not handled, so
 * the list keeps its default long-press behavior.
 */
package com.renverix.commhelper.view.activity.sms;

import android.view.View;
import android.widget.AdapterView;

final class DeleteItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final SmsChatDeleteActivity activity;
	
	DeleteItemLongClickListener(SmsChatDeleteActivity activity) {
		this.activity = activity;
	}
	
	public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		return false;
	}
}
