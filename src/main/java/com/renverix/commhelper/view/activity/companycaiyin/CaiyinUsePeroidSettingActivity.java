/*
 * Lets the user pick a start and end time and returns them as a period to the screen that opened
 * it. onCreate reads an optional existing period and its id from the intent. It fills both pickers
 * and labels from that period, or from the current time when there is none. It then puts each
 * picker inside its collapsible section. Helper listener classes in the same package read and
 * write the package-private views and flags here. PeroidClickListener checks the pair with
 * isValidPeriod before sending the result back.
 */
package com.renverix.commhelper.view.activity.companycaiyin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.companycaiyin.widget.TimePickerView;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.util.Calendar;


public class CaiyinUsePeroidSettingActivity extends BaseActivity {
	
	private LinearLayout startTimerLayout;
	private LinearLayout endTimerLayout;
	TextView startTimeText;
	TextView endTimeText;
	/**
	 * These two flags mirror whether each picker section is shown. PeroidClickListener flips them,
	 * and the collapse listeners set them to false, so the next expand click knows which way to
	 * toggle.
	 */
	boolean startExpanded = true;
	boolean endExpanded = false;
	private LinearLayout expandStartLayout;
	private LinearLayout expandEndLayout;
	LinearLayout showTimeLayout;
	LinearLayout selectEndTimeLayout;
	private Button addPeroidButton;
	View showTimeLine;
	View endTimerLine;
	private TimePickerView startTimePicker;
	private TimePickerView endTimePicker;
	private Calendar calendar;
	String originalPeriod;
	int periodId;
	/**
	 * Shared by the add button and all four header and expand layouts; PeroidClickListener tells
	 * them apart by view id.
	 */
	View.OnClickListener clickListener = new PeroidClickListener(this);

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.txzsqy_cy_useperoid_setting);
		
		Intent intent = getIntent();
		calendar = Calendar.getInstance();
		// originalPeriod stays null when no intent or extra is present. Later code uses null to
		// mean "new period" and non-null to mean "editing", which also picks the result code.
		if(intent != null){
			originalPeriod = intent.getStringExtra("originalPeroidStr");
			// Falls back to 1 when the caller sends no id.
			periodId = intent.getIntExtra("id", 1);
		}
		startTimerLayout = (LinearLayout)this.findViewById(R.id.startTimer);
		endTimerLayout = (LinearLayout)this.findViewById(R.id.endTimer);
		expandStartLayout = (LinearLayout)this.findViewById(R.id.expandStart);
		expandEndLayout = (LinearLayout)this.findViewById(R.id.expandEnd);
		showTimeLayout = (LinearLayout)this.findViewById(R.id.showTime);
		selectEndTimeLayout = (LinearLayout)this.findViewById(R.id.selectendTime);
		showTimeLine = this.findViewById(R.id.showTimeLine);
		endTimerLine = this.findViewById(R.id.endTimerLine);
		startTimeText = (TextView)this.findViewById(R.id.showStartSelectTime);
		endTimeText = (TextView)this.findViewById(R.id.showEndSelectTime);
		addPeroidButton = (Button)this.findViewById(R.id.add_peroid);
		addPeroidButton.setOnClickListener(clickListener);
		startTimerLayout.setOnClickListener(clickListener);
		endTimerLayout.setOnClickListener(clickListener);
		expandStartLayout.setOnClickListener(clickListener);
		expandEndLayout.setOnClickListener(clickListener);
		
		// This is the same showTime layout held in showTimeLayout, so the picker sits inside the
		// section that expandStart and the collapse listener hide and show.
		LinearLayout start = (LinearLayout)findViewById(R.id.showTime);
		startTimePicker = new TimePickerView(this);
		if(originalPeriod != null){
			// The stored period must contain a "-". For example, "08:00 - 18:00" gives "08:00"
			// here and "18:00" as element 1 for the end picker. A string without "-" has no
			// element 1, so the end lookup fails.
			startTimePicker.setTime(originalPeriod.split("-")[0].trim());
			startTimeText.setText(originalPeriod.split("-")[0].trim());
		}else{
			// With no stored period, both labels start at the current time as HH:mm. For example,
			// 9:05 shows "09:05".
			startTimeText.setText(padTwoDigits(calendar.get(Calendar.HOUR_OF_DAY)) + ":" + padTwoDigits(calendar.get(Calendar.MINUTE)));
		}
		startTimePicker.setOnTimeChangeListener(new StartTimeChangeListener(this));
		startTimePicker.setOnCollapseListener(new StartCollapseListener(this));
		start.addView(startTimePicker);
		
		// selectendTime is the layout held in selectEndTimeLayout, the section that expandEnd and
		// EndCollapseListener toggle.
		LinearLayout end = (LinearLayout)findViewById(R.id.selectendTime);
		endTimePicker = new TimePickerView(this);
		if(originalPeriod != null){
			endTimePicker.setTime(originalPeriod.split("-")[1].trim());
			endTimeText.setText(originalPeriod.split("-")[1].trim());
		}else{
			endTimeText.setText(padTwoDigits(calendar.get(Calendar.HOUR_OF_DAY)) + ":" + padTwoDigits(calendar.get(Calendar.MINUTE)));
		}
		endTimePicker.setOnTimeChangeListener(new EndTimeChangeListener(this));
		endTimePicker.setOnCollapseListener(new EndCollapseListener(this));
		end.addView(endTimePicker);
	}
	
	/**
	 * Used for both hours and minutes. Values below 10 get a leading zero (7 becomes "07"); 10 and
	 * above are returned unchanged (15 stays "15").
	 */
	private static String padTwoDigits(int hour) {
		if(hour < 10){
			return "0" + hour;
		}else{
			return String.valueOf(hour);
		}
	}
	
	// Shows an error toast and returns false when the end time lies before the start time
	static boolean isValidPeriod(String startTime, String endTime) {
		boolean valid;
		// Both strings are parsed as whole numbers and compared. For example, start "0800" and end
		// "0730" gives 730 - 800 = -70, which is rejected. Equal times give 0 and are accepted. A
		// string that is not numeric makes Integer.valueOf throw NumberFormatException.
		if (Integer.valueOf(endTime).intValue() - Integer.valueOf(startTime).intValue() < 0) {
			ToastUtil2.showShort(R.string.pro_caiyin_timeerror);
			valid = false;
		} else {
			valid = true;
		}
		return valid;
	}
	
}
