/*
 * Settings screen for the data-usage reminder cycle (day, week or month) and the floating traffic
 * window. onCreate restores the saved float-window switch and asks the server for the user's
 * reminder settings. onSuccess handles two kinds of reply: the reminder-info reply sets the
 * matching cycle box, and any other reply is treated as the result of a subscribe or cancel order.
 * A click on a cycle box records the view id, the intended state and the box itself, reverts the
 * box, and then either shows a confirm dialog or calls submitRemindSetting at once. onPause
 * applies and saves the float-window switch.
 */
package com.renverix.commhelper.view.activity.netmonitor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.renverix.commhelper.R;
import com.renverix.commhelper.business.NetProductService;
import com.renverix.commhelper.bean.netmonitor.req.UserRemindInfoReq;
import com.renverix.commhelper.bean.netmonitor.res.OrderPreAcceptanceRes;
import com.renverix.commhelper.bean.netmonitor.res.UserRemindInfoRes;
import com.renverix.commhelper.bean.netmonitor.res.paramObj.UserRemindInfoData;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.custom.CommonDialog;

/**
 * 流量老板设置页面
 */
public class NetBossSetActivity extends BaseActivity implements
		CompoundButton.OnCheckedChangeListener {
	/**
	 * Used both to load the reminder info and to submit orders; both replies arrive in onSuccess.
	 */
	private NetProductService remindRequester;
	private CommonDialog dialog3;
	private CheckBox checkDay, checkWeek, checkMonth, currentCheckBox;
	private String loginPhone;
	/**
	 * The state the user clicked toward: true when turning a reminder on. submitRemindSetting
	 * sends "1" for true and "2" for false.
	 */
	private boolean flag;
	/**
	 * Id of the last clicked view; submitRemindSetting reads it to pick the cycle, so onClick must
	 * run before any submit.
	 */
	private int ViewId;
	private CheckBox floatingWindowCheckBox;
	private boolean showFloatWin;
	/**
	 * Starts as an empty instance and is replaced by the server's "803" entry; submitRemindSetting
	 * changes its dun_cycle in place and sends it.
	 */
	private UserRemindInfoData data = new UserRemindInfoData();

	private static final String logTag = NetBossSetActivity.class
			.getSimpleName();


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.net_boss_setting);	
		CheckBox checkFlowPackage = (CheckBox) findViewById(R.id.cbNetFlowAlert);
		checkDay = (CheckBox) findViewById(R.id.cbAlertDay);
		checkWeek = (CheckBox) findViewById(R.id.cbAlertWeek);
		checkMonth = (CheckBox) findViewById(R.id.cbAlertMonth);
		CheckBox checkWirelessPackage = (CheckBox)findViewById(R.id.cbNetFlowWlanAlert);
		checkFlowPackage.setOnCheckedChangeListener(this);
		// The cycle boxes use click listeners, so the setChecked calls in onSuccess do not start
		// new requests.
		checkDay.setOnClickListener(this);
		checkWeek.setOnClickListener(this);
		checkMonth.setOnClickListener(this);
		floatingWindowCheckBox = (CheckBox) findViewById(R.id.cbShowFloatWin);
		floatingWindowCheckBox.setOnClickListener(this);
		
		PreferenceHelper ph = PreferenceHelper.getInstance();
		//判断是否开启了流量浮窗
		showFloatWin = ph.getBoolean("dialup_show_float_win", true);
		LogUtils.i(logTag, "流量浮窗=是否开启==="+showFloatWin);
		floatingWindowCheckBox.setChecked(showFloatWin);
		
		remindRequester = new NetProductService(this);
		//获取登录用户号码
		loginPhone = PhoneInfoUtils.getLoginPhoneNum();
		// The reply comes back asynchronously through onSuccess.
		remindRequester.loadRemindInfo(loginPhone);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only logs; the flow-package box is the one registered for this callback.
		LogUtils.d(logTag, "onCheckedChanged==================");
	}

	@Override
	public void onSuccess(BusinessRequest request, Object data) {
		super.onSuccess(request, data);
		// The reply type is chosen by the request's parameter object; every other reply falls
		// through to the order-result branch below.
		if (request.paramsObject instanceof UserRemindInfoReq) {
			UserRemindInfoRes res = (UserRemindInfoRes) data;
			UserRemindInfoData remindInfoData = null;
			if (res != null && res.prmOut != null && res.prmOut.data != null) {
				// If several entries have dun_type "803", the last one wins.
				for (UserRemindInfoData user : res.prmOut.data) {
					if (user.dun_type.equals("803")) {
						remindInfoData = user;
					}
				}
			}
			if (remindInfoData != null) {
				this.data = remindInfoData;
				String cycle = remindInfoData.dun_cycle;
				// endsWith is called on the literal, so the test is whether cycle is a suffix of
				// it. "1" is tested first, so cycle "1" selects the day box even though it is also
				// a suffix of "31".
				if ("1".endsWith(cycle)) {
					checkDay.setChecked(true);
					checkWeek.setChecked(false);
					checkMonth.setChecked(false);
				} else if ("7".endsWith(cycle)) {
					checkWeek.setChecked(true);
					checkMonth.setChecked(false);
					checkDay.setChecked(false);
				} else if ("31".endsWith(cycle)) {
					checkMonth.setChecked(true);
					checkWeek.setChecked(false);
					checkDay.setChecked(false);
				}
			}

			// Keeps the reminder-info reply away from the OrderPreAcceptanceRes cast below.
			return;
		}

		// onClick reverted the box, so a successful order now applies the toggle. For example,
		// tapping an unchecked week box checks it, onClick unchecks it again, and success checks
		// it and clears day and month.
		if (((OrderPreAcceptanceRes) data).prmOut.isSuccess == true) {
			currentCheckBox.setChecked(!currentCheckBox.isChecked());
			if (currentCheckBox.isChecked()) {
				CheckBox cb = currentCheckBox;
				if (cb == checkDay) {
					checkWeek.setChecked(false);
					checkMonth.setChecked(false);
					StatisiticUtil.functiontSatistics(this,
							"netmonitor_reming_setting_day");
				} else if (cb == checkWeek) {
					checkDay.setChecked(false);
					checkMonth.setChecked(false);
					StatisiticUtil.functiontSatistics(this,
							"netmonitor_reming_setting_week");
				} else if (cb == checkMonth) {
					checkDay.setChecked(false);
					checkWeek.setChecked(false);
					StatisiticUtil.functiontSatistics(this,
							"netmonitor_reming_setting_month");
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		ViewId = v.getId();
			// Only the field changes here; the service and the preference are updated in onPause.
			if (ViewId == R.id.cbShowFloatWin) {
				//开启关闭 流量浮窗
				showFloatWin =((CheckBox)v).isChecked();
			} else {
				
				String title = "";
				String message = "";
				if (ViewId == R.id.cbAlertDay) {
					title = getResources().getString(
							R.string.DialSet_Tag_NetFlow_Alert_Day);
					message = getResources().getString(
							R.string.netBossDaySetting);
				} else if (ViewId == R.id.cbAlertWeek) {
					title = getResources().getString(
							R.string.DialSet_Tag_NetFlow_Alert_Week);
					message = getResources().getString(
							R.string.netBossWeekSetting);
				} else if (ViewId == R.id.cbAlertMonth) {
					title = getResources().getString(
							R.string.DialSet_Tag_NetFlow_Alert_Month);
					message = getResources().getString(
							R.string.netBestMonthSetting);
				}
	
				// The box is reverted until the server confirms the order in onSuccess.
				currentCheckBox = (CheckBox) v;
				flag = currentCheckBox.isChecked();
				currentCheckBox.setChecked(!flag);
				// Turning a reminder on goes through a confirm dialog; turning one off submits
				// straight away.
				if (flag) {
					// The dialog is built once and reused; its title and message are reset on each
					// show.
					if (dialog3 == null) {
						dialog3 = new CommonDialog(this);
						dialog3.setLeftButtonRes(R.string.autosms_btn_enable);
						dialog3.setRightButtonRes(R.string.cenal);
						dialog3.setLeftListener(new NetBossSetConfirmListener(this));
					}
					dialog3.setTitle("开通"+title);
					dialog3.setMessage(message);
					dialog3.show();
				}else{
					submitRemindSetting();
				}
			}


	}

	/**
	 * Uses the flag and ViewId left by the most recent onClick.
	 */
	final void submitRemindSetting() {
		StatisiticUtil.functiontSatistics(this, "netmonitor_reming_setting");
		String orderOrcancel = "1";
		if (!flag) {
			orderOrcancel = "2";
		}
		// dataSend is the same object as data, so the new cycle stays in the field, and the array
		// sent holds that object.
		UserRemindInfoData dataSend = data;
		String cycle = null;
		// For any other ViewId, cycle stays null and null is sent.
		switch (ViewId) {
		case R.id.cbAlertDay:
			cycle = "1";
			break;
		case R.id.cbAlertWeek:
			cycle = "7";
			break;
		case R.id.cbAlertMonth:
			cycle = "31";
			break;
		}
		dataSend.dun_cycle = cycle;
		remindRequester.submitOrderRemind(loginPhone, orderOrcancel, new UserRemindInfoData[]{data});
	}

	/**
	 * 如果用回退健，按钮开启后台流量浮窗
	 */
	@Override
	protected void onPause() {
		LogUtils.v(logTag,"NetBossSetActivity=onPause===============");
		// Setting the package limits the intent to this app's own service.
		Intent intent = new Intent("com.FloatWindowService").setPackage(getPackageName());
		// Runs on every pause, so the service always follows the current switch state.
		if(showFloatWin){
			startService(intent);
		}else{
			stopService(intent);
		}
		//保存流量浮窗开关状态
		PreferenceHelper ph = PreferenceHelper.getInstance();
		// Saved under the same key that onCreate reads.
		ph.putBoolean("dialup_show_float_win", showFloatWin);
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
