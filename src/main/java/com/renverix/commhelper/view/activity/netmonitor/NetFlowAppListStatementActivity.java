/*
 * Agreement screen shown before the app ranking. Submit goes on only while the checkbox is ticked.
 * It then opens NetFlowAppListActivity with its title bar enabled and closes this screen;
 * otherwise it shows a toast. Cancel just closes the screen, and the checkbox state is saved when
 * the activity is destroyed.
 */
package com.renverix.commhelper.view.activity.netmonitor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.netmonitor.Share;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.custom.ToastUtil2;

/**
 * 
 *流量排行申明页 *
 */
public class NetFlowAppListStatementActivity extends BaseActivity implements
		CompoundButton.OnCheckedChangeListener {
	@SuppressWarnings("unused")
	private static final String logTag = NetFlowAppListStatementActivity.class
			.getSimpleName();

	private CheckBox explainBox;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.net_applist_statement);
		explainBox = (CheckBox) findViewById(R.id.cbSeeExplain);
		explainBox.setOnCheckedChangeListener(this);
	}

	public void onClickAppListSubmit(View view) {
		// The box is read directly here, because the change listener does nothing.
		if (explainBox.isChecked()) {
			Intent intent = new Intent();
			StatisiticUtil.functiontSatistics(this, "netmonitor_app_traffic_ranking");
			intent.setClass(this, NetFlowAppListActivity.class);
			// Makes the list screen show its title layout.
			intent.putExtra("title_net_app", true);
			startActivity(intent);
			// Removes this screen, so Back from the list skips it.
			finish();
		} else {
			ToastUtil2.showShort("请选中已了解该协议!");
		}
	}

	public void onClickAppListCancel(View view) {
		finish();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	}

	@Override
	protected void onDestroy() {
		// Saved on every destroy, including cancel, so leaving without agreeing stores false.
		Share.getShareNet().edit()
				.putBoolean("net_show_statemen", explainBox.isChecked())
				.commit();
		super.onDestroy();
	}
}
