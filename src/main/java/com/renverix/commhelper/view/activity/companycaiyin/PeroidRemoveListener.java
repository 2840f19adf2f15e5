/*
 * Removes the work period at the given index and refreshes the list adapter; the index must fall
 * inside workTimes.
 */
package com.renverix.commhelper.view.activity.companycaiyin;

import com.renverix.commhelper.view.activity.companycaiyin.a.PeriodAdapter;

final class PeroidRemoveListener implements PeriodAdapter.OnDeleteListener {

	final CaiyinUsePeroidActivity activity;
	
	PeroidRemoveListener(CaiyinUsePeroidActivity usePeroidActivity){
		activity = usePeroidActivity;
	}
	
	@Override
	public final void onDelete(int index) {

		activity.workTimes.remove(index);
		activity.workTimeAdapter.notifyDataSetChanged();
	}

}
