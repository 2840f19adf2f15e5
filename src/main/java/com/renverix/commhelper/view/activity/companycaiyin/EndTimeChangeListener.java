/*
 * Copies the end picker's hour and minute into the end label with no separator between them. For
 * example, "08" and "30" become "0830", which PeroidClickListener reads later.
 */
package com.renverix.commhelper.view.activity.companycaiyin;

import com.renverix.commhelper.view.activity.companycaiyin.widget.TimePickerView;

final class EndTimeChangeListener implements TimePickerView.OnTimeChangeListener {

	final CaiyinUsePeroidSettingActivity activity;
	
	EndTimeChangeListener(CaiyinUsePeroidSettingActivity usePeroidSettingActivity){
		activity = usePeroidSettingActivity;
	}
	
	@Override
	public final void onTimeChanged(String hour, String min) {
		activity.endTimeText.setText(hour + "" + min);
	}

}
