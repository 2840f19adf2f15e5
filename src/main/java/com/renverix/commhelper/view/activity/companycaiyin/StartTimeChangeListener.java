/*
 * Copies the start picker's hour and minute into the start label with no separator between them.
 * For example, "08" and "30" become "0830", which PeroidClickListener reads later.
 */
package com.renverix.commhelper.view.activity.companycaiyin;

import com.renverix.commhelper.view.activity.companycaiyin.widget.TimePickerView;

final class StartTimeChangeListener implements TimePickerView.OnTimeChangeListener {

	final CaiyinUsePeroidSettingActivity activity;
	
	StartTimeChangeListener(CaiyinUsePeroidSettingActivity usePeroidSettingActivity){
		activity = usePeroidSettingActivity;
	}
	
	@Override
	public final void onTimeChanged(String hour, String min) {
		activity.startTimeText.setText(hour + "" + min);
	}

}
