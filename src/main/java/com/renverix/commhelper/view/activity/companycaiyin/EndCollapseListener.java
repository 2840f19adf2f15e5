/*
 * When the end time picker collapses itself, hides the end section and its divider. It also clears
 * endExpanded so that the next expandEnd click opens the section again.
 */
package com.renverix.commhelper.view.activity.companycaiyin;

import android.view.View;

import com.renverix.commhelper.view.activity.companycaiyin.widget.TimePickerView;

final class EndCollapseListener implements TimePickerView.OnCollapseListener {

	final CaiyinUsePeroidSettingActivity activity;
	
	EndCollapseListener(CaiyinUsePeroidSettingActivity usePeroidSettingActivity){
		activity = usePeroidSettingActivity;
	}
	
	@Override
	public final void onCollapse() {
		activity.selectEndTimeLayout.setVisibility(View.GONE);
		activity.endTimerLine.setVisibility(View.GONE);
		activity.endExpanded = false;
	}

}
