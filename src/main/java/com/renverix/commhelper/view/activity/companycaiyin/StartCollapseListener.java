/*
 * When the start time picker collapses itself, hides the start section and its divider. It also
 * clears startExpanded so that the next expandStart click opens the section again.
 */
package com.renverix.commhelper.view.activity.companycaiyin;

import android.view.View;

import com.renverix.commhelper.view.activity.companycaiyin.widget.TimePickerView;

final class StartCollapseListener implements TimePickerView.OnCollapseListener {

	final CaiyinUsePeroidSettingActivity activity;
	
	StartCollapseListener(CaiyinUsePeroidSettingActivity usePeroidSettingActivity){
		activity = usePeroidSettingActivity;
	}
	
	@Override
	public final void onCollapse() {
		activity.showTimeLayout.setVisibility(View.GONE);
		activity.showTimeLine.setVisibility(View.GONE);
		activity.startExpanded = false;
	}

}
