/*
 * Handles clicks on the period editor. The two expand headers show or hide their picker section
 * and flip the expanded flags, which the collapse listeners also change. The add button reads both
 * labels, formats them with CaiyinUsePeroidActivity.formatTime and checks them with isValidPeriod.
 * If they pass, it returns the labels as shown and closes the screen.
 */
package com.renverix.commhelper.view.activity.companycaiyin;

import android.content.Intent;
import android.view.View;

import com.renverix.commhelper.R;

final class PeroidClickListener implements View.OnClickListener {

	final CaiyinUsePeroidSettingActivity activity;
	
	PeroidClickListener(CaiyinUsePeroidSettingActivity usePeroidSettingActivity){
		activity = usePeroidSettingActivity;
	}
	
	@Override
	public final void onClick(View v) {
		switch (v.getId()) {

		case R.id.expandStart:

			if (activity.startExpanded) {
				activity.showTimeLayout.setVisibility(View.GONE);
				activity.showTimeLine.setVisibility(View.GONE);
				activity.startExpanded = false;
			} else {
				activity.showTimeLayout.setVisibility(View.VISIBLE);
				activity.showTimeLine.setVisibility(View.VISIBLE);
				activity.startExpanded = true;
			}

			break;

		case R.id.expandEnd:
			if (activity.endExpanded) {
				activity.selectEndTimeLayout.setVisibility(View.GONE);
				activity.endTimerLine.setVisibility(View.GONE);
				activity.endExpanded = false;
			} else {
				activity.selectEndTimeLayout.setVisibility(View.VISIBLE);
				activity.endTimerLine.setVisibility(View.VISIBLE);
				activity.endExpanded = true;
			}
			break;

		case R.id.add_peroid:

			String start = activity.startTimeText.getText().toString().trim();
			String end = activity.endTimeText.getText().toString().trim();
			String finalStart = CaiyinUsePeroidActivity.formatTime(start);
			String finalEnd = CaiyinUsePeroidActivity.formatTime(end);

			// When the check fails, isValidPeriod has already shown the error and the screen stays
			// open.
			if (CaiyinUsePeroidSettingActivity.isValidPeriod(finalStart, finalEnd)) {

				Intent intent = new Intent();
				// The trimmed label text is sent, not the formatted values used only for the
				// check.
				intent.putExtra("startTime", start);
				intent.putExtra("endTime", end);

				// Editing an existing period returns code 500 along with its id; a new period
				// returns code 250 with no id.
				if (activity.originalPeriod != null) {
					intent.putExtra("id", activity.periodId);
					activity.setResult(500, intent);
				} else {
					activity.setResult(250, intent);
				}

				activity.finish();
			}
			break;

		default:
			break;
		}
	}

}
