/*
 * Shows a dialog screen with a fixed title and message and three choice buttons, and records which
 * one the user picks. Each of the three buttons stops LottorVisibleService, finishes the activity
 * and stores its own value (0, 1 or 2) under the "dialup_show_lottor_view" preference. The left
 * button also opens MarketActivity and saves the last lottor day. The close button and any other
 * click only finish, without writing the preference.
 */
package com.renverix.commhelper.view.custom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.business.MarketRequestManager;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.components.floatwindow.LottorVisibleService;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.market.MarketActivity;

public class CommonDialogActivity extends BaseActivity {

	private Button leftButton;
	private Button middleButton;
	private Button rightButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, because requesting a window feature after the
		// content is set throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_common);
		
		// The window is configured only after the content view exists.
		CommonDialog.configureWindow(this);

		((TextView) findViewById(R.id.tv_DlogTitle))
				.setText(R.string.dialog_DefaultTitle);

		((LinearLayout) findViewById(R.id.layout_DlogMsg)).setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.tv_DlogMsg))
				.setText(R.string.dialogGotoLottor);

		leftButton = (Button) findViewById(R.id.btn_DlogLeft);
		leftButton.setText(R.string.gotoLottorNow);
		leftButton.setBackgroundResource(R.drawable.dialog_btn_left);
		leftButton.setOnClickListener(this);

		findViewById(R.id.layout_BtnMiddle).setVisibility(View.VISIBLE);
		middleButton = (Button) findViewById(R.id.btn_DlogMiddle);
		middleButton.setText(R.string.gotoLottorLater);
		middleButton.setOnClickListener(this);

		findViewById(R.id.layout_BtnRight).setVisibility(View.VISIBLE);
		rightButton = (Button) findViewById(R.id.btn_DlogRight);
		rightButton.setText(R.string.gotoLottorNo);
		rightButton.setOnClickListener(this);

		findViewById(R.id.iBtn_Close).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_DlogLeft:
			Intent intentll = new Intent(CommonDialogActivity.this,
					MarketActivity.class);
			intentll.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intentll);
			// finish only schedules teardown, so the service stop and the preference writes after
			// it still run within this call.
			finish();
			LottorVisibleService.stopLottorService(CommonDialogActivity.this);
			MarketRequestManager
					.saveLastLottorDay(CommonDialogActivity.this);
			PreferenceHelper.getInstance().putInt(
					"dialup_show_lottor_view", 0);
			break;
		case R.id.btn_DlogMiddle:
			LottorVisibleService.stopLottorService(CommonDialogActivity.this);
			finish();
			PreferenceHelper.getInstance().putInt(
					"dialup_show_lottor_view", 1);
			break;
		case R.id.btn_DlogRight:
			LottorVisibleService.stopLottorService(CommonDialogActivity.this);
			finish();
			PreferenceHelper.getInstance().putInt(
					"dialup_show_lottor_view", 2);
			break;

		// The close icon and any other clicked view end the dialog without recording a choice.
		default:
			finish();
			break;
		}
	}
}
