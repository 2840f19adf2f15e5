/*
 * Counts selection toggles on the delete list: a true result from toggleSelection adds one and
 * false subtracts one. Message 2 then asks AiDeleteHandler to redraw the button.
 */
package com.renverix.commhelper.view.activity.sms;

import android.view.View;
import android.widget.AdapterView;

final class AiDeleteItemClickListener implements AdapterView.OnItemClickListener {
	final SmsChatAiDeleteActivity activity;
	
	AiDeleteItemClickListener(SmsChatAiDeleteActivity activity) {
		this.activity = activity;
	}
	
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (activity.adapter.toggleSelection(view, position)) {
			activity.selectedCount++;
		} else {
			activity.selectedCount--;
		}
		activity.uiHandler.sendEmptyMessage(2);
	}
}
