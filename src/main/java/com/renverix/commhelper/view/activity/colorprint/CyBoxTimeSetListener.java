/*
 * Takes the start time chosen in CyBoxCustomActivity's picker and stores the hour and minute on
 * the activity. It then opens the end-time dialog, so the two times are picked one after the
 * other.
 */
package com.renverix.commhelper.view.activity.colorprint;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

final class CyBoxTimeSetListener implements TimePickerDialog.OnTimeSetListener {

    final CyBoxCustomActivity activity;

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute)
    {
        activity.startHour = hourOfDay;
        activity.startMinute = minute;
        activity.endTimeDialog.show();
    }

    CyBoxTimeSetListener(CyBoxCustomActivity cyBoxCustomActivity)
    {
        activity = cyBoxCustomActivity;
    }
}
