/*
 * Reports a tapped group row to the owning GroupSelectPopup's callback, reading the groups list
 * that setGroups stored.
 */
package com.renverix.commhelper.view.custom;

import android.view.View;
import android.widget.AdapterView;

final class GroupItemClickListener implements AdapterView.OnItemClickListener{
	final GroupSelectPopup popup;
	
	GroupItemClickListener(final GroupSelectPopup popup){
		this.popup = popup;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The last row reports -2 instead of its position, e.g. with 5 groups, position 4 gives -2
		// and position 3 gives 3.
		if (position == popup.groups.size() - 1) {// 最后一个
			popup.callback.onInitFinished(-2);
		} else {
			popup.callback.onInitFinished(position);
		}
	}
}
