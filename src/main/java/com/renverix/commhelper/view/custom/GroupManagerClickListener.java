/*
 * Reports the fixed code 1000 to the GroupSelectPopup's callback when the group manager row is
 * tapped.
 */
package com.renverix.commhelper.view.custom;

import android.view.View;

final class GroupManagerClickListener implements View.OnClickListener{
	final GroupSelectPopup popup;
	
	GroupManagerClickListener(final GroupSelectPopup popup){
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		popup.callback.onInitFinished(1000);
	}

}
