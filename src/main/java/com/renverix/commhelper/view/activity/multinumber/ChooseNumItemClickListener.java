/*
 * Keeps a single choice in the number list: a tap records the tapped row's number and moves the
 * adapter's checked flag to that row.
 */
package com.renverix.commhelper.view.activity.multinumber;

import android.view.View;
import android.widget.AdapterView;

import com.renverix.commhelper.view.activity.multinumber.adapter.NumberChooseAdapter;

final class ChooseNumItemClickListener implements AdapterView.OnItemClickListener{
	final MultiNumberPassOpenChooseNum activity;
	ChooseNumItemClickListener(MultiNumberPassOpenChooseNum activity) {
		this.activity = activity;
	}
	public void onItemClick(AdapterView<?> parent, View itemView, int itemPosition, long id) {
		NumberChooseAdapter.ViewHolder vh = (NumberChooseAdapter.ViewHolder) itemView.getTag();
		activity.selectedNumber=vh.number.getText().toString();
		// Example: with row 0 selected, tapping row 2 sets checked[2] true, checked[0] false and
		// selected to 2. Tapping the row that is already selected only refreshes selectedNumber.
		if(activity.adapter.selected != itemPosition){
			activity.adapter.checked[itemPosition] = true;
			if(activity.adapter.selected != -1)
				activity.adapter.checked[activity.adapter.selected] = false;
			activity.adapter.selected = itemPosition;
			activity.adapter.notifyDataSetChanged();
		}
	}
}
