package com.renverix.commhelper.view.activity.dial;

import android.view.View;
import android.widget.AdapterView;

final class DialItemClickListener implements AdapterView.OnItemClickListener {

	final DialActivity activity;	
	DialItemClickListener(DialActivity activity) {
		this.activity = activity;
    }

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Popup rows are 0-based while call types start at 1, so row 0 selects type 1. The type is
		// kept, as each reload redraws with it.
		activity.callType = position + 1;
        activity.showCallType(position + 1);
        activity.popupMenu.dismiss();
	}
}
