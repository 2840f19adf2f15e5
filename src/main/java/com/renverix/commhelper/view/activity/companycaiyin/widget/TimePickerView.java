/*
 * An inline hour and minute picker that reports each user change as a pair of two-digit strings
 * and tells a listener when its button is tapped. Each listener is registered through its setter.
 * The hour wheel runs 0 to 23 and the minute wheel 0 to 59. Both wheels send their changes to this
 * view's onValueChange, which reads both current values, so a change on either wheel reports the
 * full time. setTime moves the wheels from code without reporting a change.
 */
package com.renverix.commhelper.view.activity.companycaiyin.widget;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * Inline hour/minute picker: reports each change as two-digit strings and collapses on its button.
 */
public class TimePickerView extends LinearLayout implements NumberPicker.OnValueChangeListener {
	private final NumberPicker hourPicker;
	private final NumberPicker minutePicker;
	private OnTimeChangeListener timeChangeListener;
	private OnCollapseListener collapseListener;

	public TimePickerView(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		// Each call adds its picker to the layout, so these calls decide the order: hours, then
		// minutes, then the button.
		hourPicker = newPicker(context, 23);
		minutePicker = newPicker(context, 59);
		Button done = new Button(context);
		done.setText("OK");
		// The button does nothing until setOnCollapseListener has been given a listener.
		done.setOnClickListener(v -> {
			if (collapseListener != null) {
				collapseListener.onCollapse();
			}
		});
		addView(done);
	}

	private NumberPicker newPicker(Context context, int max) {
		NumberPicker picker = new NumberPicker(context);
		picker.setMinValue(0);
		picker.setMaxValue(max);
		picker.setOnValueChangedListener(this);
		addView(picker);
		return picker;
	}

	/** Accepts "HH:mm" or "HHmm". */
	public void setTime(String time) {
		// Both "09:30" and "0930" become "0930". Any other length is ignored and the wheels keep
		// their values. If the four characters are not digits, parseInt throws
		// NumberFormatException.
		String digits = time.replace(":", "");
		if (digits.length() == 4) {
			// For "0930", the hours become 9 and the minutes 30. NumberPicker.setValue does not
			// call onValueChange, so setting the time from code never reaches timeChangeListener.
			hourPicker.setValue(Integer.parseInt(digits.substring(0, 2)));
			minutePicker.setValue(Integer.parseInt(digits.substring(2)));
		}
	}

	public void setOnTimeChangeListener(OnTimeChangeListener listener) {
		timeChangeListener = listener;
	}

	public void setOnCollapseListener(OnCollapseListener listener) {
		collapseListener = listener;
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		// For hour 7 and minute 5, the listener receives "07" and "05".
		if (timeChangeListener != null) {
			timeChangeListener.onTimeChanged(String.format("%02d", hourPicker.getValue()),
					String.format("%02d", minutePicker.getValue()));
		}
	}

	public interface OnTimeChangeListener {
		void onTimeChanged(String hour, String min);
	}

	public interface OnCollapseListener {
		void onCollapse();
	}
}
