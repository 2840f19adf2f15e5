/*
 * Runs a promotional task page whose reward button becomes active only when appStarted and a
 * stored shared flag are both true and no request has been recorded. Pressing the active button
 * sends an encrypted behavior record request, and the reply decides the stored reward state.
 * onCreate reads campaign times from online config, sets up the buttons, and registers a share
 * callback and a package-added receiver. onResume and the receiver both call refreshStatus, which
 * starts a background check task; updateButtons redraws icons and buttons from appStarted and two
 * stored flags. onSuccess persists the server result and refreshes the buttons.
 */
package com.renverix.commhelper.view.activity.market;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.business.ShareHelper;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.marketactivity.req.BehaviorRecordRequest;
import com.renverix.commhelper.bean.marketactivity.res.BehaviorRecordResp;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.util.DateUtils;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.SharedPreferencesUtils;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.Utils;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.netmonitor.BestProductDetailActivity;
import com.renverix.commhelper.view.activity.netmonitor.NetBossActivity;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.ToastUtil2;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.CallbackConfig;

import java.util.Date;

@SuppressLint("ResourceAsColor")
public class AppMarketActivity extends BaseActivity {

	protected static final String TAG = AppMarketActivity.class.getSimpleName();
	private TextView purchaseButton, purchaseNetView, shareActivityView;
	private ImageView shareStartIcon, appStartIcon;
	private BusinessHttp httpClient;
	private BusinessRequest request;
	boolean appStarted;
	private BehaviorRecordRequest behaviorRequest;
	private PackageAddedReceiver packageReceiver;
	/**
	 * Reruns refreshStatus whenever this receiver is delivered a broadcast.
	 */
	final class PackageAddedReceiver extends BroadcastReceiver {
		@Override
		public final void onReceive(Context context, Intent intent) {
			refreshStatus();
		}
	}

	/**
	 * Cached copies of the stored flags; updateButtons reloads both from SharedPreferencesUtils on
	 * each call.
	 */
	private boolean shared = false;
	private boolean requested = false;
	/**
	 * Storage keys for the shared and requested flags; renaming them would lose any previously
	 * stored state.
	 */
	private final String SHARED_KEY = "key_is_shared";
	private final String REQUEST_KEY = "key_is_qequest";

	Handler handler = new AppMarketHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_market_activity);

		httpClient = new BusinessHttp(this);
		MobclickAgent.updateOnlineConfig(this); //在线参数   

		StatisiticUtil.functiontSatistics(this, "user_enter_action_lottor");
		String starttime = MobclickAgent.getConfigParams(this,"bill_market_starttime");
		String endtime = MobclickAgent.getConfigParams(this,"bill_market_endtime");
		// The time range text is set only when this condition holds; otherwise the layout's
		// default text remains.
		if(ListUtils.isEmpty(starttime) && !starttime.equals("") && ListUtils.isEmpty(endtime) && !endtime.equals("")){
			TextView activityTime = (TextView)findViewById(R.id.activi_time);
			activityTime.setText(getString(R.string.action_time, new Object[]{ starttime, endtime }));
		}

		purchaseNetView = (TextView) findViewById(R.id.tv_purchase_net);
		findViewById(R.id.app_market_end).setOnClickListener(this);
		PreferenceHelper pushHelper = PreferenceHelper.getInstance();
		String pushPhones = pushHelper.getStringOrEmpty(BestProductDetailActivity.freeProductKey);
		// The free product counts as claimed when the stored phone list contains the login number
		// followed by the digits 1000210034, or when isHasType6 is true. The same check is
		// repeated in updateButtons, so both copies must change together.
		if(TextUtils.isEmpty(pushPhones) || !pushPhones.contains(PhoneInfoUtils.getLoginPhoneNum() +""+ 1000210034L) ){
			if(!UserData.getInstance().isHasType6()){
				purchaseNetView.setOnClickListener(this);
			}else{
				purchaseNetView.setText("已领取");
				purchaseNetView.setBackgroundColor(getResources().getColor(R.color.grey2));
				purchaseNetView.setOnClickListener(null);
			}
		}else{
			purchaseNetView.setText("已领取");
			purchaseNetView.setBackgroundColor(getResources().getColor(R.color.grey2));
			purchaseNetView.setOnClickListener(null);
		}
		purchaseButton = (TextView) findViewById(R.id.tv_purchase);
		purchaseButton.setOnClickListener(this);
		shareActivityView = (TextView) findViewById(R.id.tv_share_activity);
		shareActivityView.setOnClickListener(this);
		shareStartIcon = (ImageView) findViewById(R.id.img_share_start);
		appStartIcon = (ImageView) findViewById(R.id.img_app_start);
		findViewById(R.id.action_rule).setOnClickListener(this);
		
		// Created here with empty content only to register shareCallback; the share opened from
		// tv_share_activity passes the online-config share text instead.
		ShareHelper.createShareService(this, "").registerListener(shareCallback);
		
		packageReceiver = new PackageAddedReceiver();
		IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
		// Unregistered in onDestroy.
		registerReceiver(packageReceiver, filter );
	}

	@Override
	protected void onResume() {
		// Status is refreshed on every return to the screen, so changes made elsewhere show up
		// when the user comes back.
		refreshStatus();

		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(packageReceiver != null){
			unregisterReceiver(packageReceiver );
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.action_rule:
			CommonDialog dialog = new CommonDialog(this);
			dialog.setTitleResId(R.string.stractivities_rule);
			dialog.showRuleLayout();
			dialog.setLeftButtonRes(R.string.i_know);
			dialog.setLeftListener(new AppMarketDialogCancelListener(this));

			dialog.show();
			break;
		case R.id.tv_purchase:
			System.out.println("----tv_purchase");
			// The tag is 1 only when updateButtons activated the button and 2 otherwise, so taps
			// on the grey button send nothing; updateButtons must have set a tag before the first
			// tap.
			if((Integer)purchaseButton.getTag() == 1){
				StatisiticUtil.functiontSatistics(this, "user_start_action_lottor");
				// The request and its body are built once and reused; only the phone number and
				// the order time are refreshed on each tap.
				if(request == null){
					request = new BusinessRequest();
					request.classResult = BehaviorRecordResp.class;
					request.jiaMi = true;
				}
				if(behaviorRequest == null){
					behaviorRequest = new BehaviorRecordRequest();
					behaviorRequest.prmIn.packagename = Utils.getPackgeInfo();
					behaviorRequest.prmIn.imei = PhoneInfoUtils.getImei();
					behaviorRequest.prmIn.ordertype = "9";

				}

				behaviorRequest.prmIn.fromtelphone = PhoneInfoUtils.getLoginPhoneNum();
				behaviorRequest.prmIn.ordertime = DateUtils.dateToStr(new Date());
				request.paramsObject = behaviorRequest;
				// This activity receives the reply through onSuccess or onError.
				httpClient.setResultCallback(this);
				httpClient.startRequest(request);
			}

			break;
		case R.id.tv_share_activity:
			try {
				// Exceptions from creating or opening the share are printed and otherwise ignored.
				ShareHelper.createShareService(this, MobclickAgent.getConfigParams(this,"bill_market_shareContent")).openShare(this, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.tv_purchase_net:
			Intent intent = new Intent();
			intent.setClass(this, NetBossActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			break;
		}
	}

	private void refreshStatus() {
		// Each call starts a new thread, so calls from onResume and the receiver can overlap.
		new Thread(new AppMarketPurchaseCheckTask(this)).start();
	}
	
	/**
	 * Touches views, so it must run on the UI thread. For example, appStarted true, shared true
	 * and requested false give the highlighted button with tag 1. Any other combination greys it
	 * with tag 2 and takes its text from KEY_ACTION_COUNT.
	 */
	final void updateButtons() {
		
		if(appStarted) { //启动按钮
			appStartIcon.setImageResource(R.drawable.marker_start2);
		}
		
		shared = SharedPreferencesUtils.getInstance(AppMarketActivity.this).getValueBoolean(SHARED_KEY);
		if(shared) { 
			shareStartIcon.setImageResource(R.drawable.marker_start2);
		}

		requested = SharedPreferencesUtils.getInstance(AppMarketActivity.this).getValueBoolean(REQUEST_KEY);
		if(appStarted && shared && !requested) { //领取按钮
			purchaseButton.setBackgroundColor(getResources().getColor(R.color.net_dialog_title_info));
			purchaseButton.setTag(1);
		} else {
			// KEY_ACTION_COUNT holds either an amount or one of two markers written by onSuccess.
			// The full marker shows action_full and the end marker shows action_end. Any other
			// non-empty value is shown as an already-received amount, and null or empty shows the
			// default label.
			String count = SharedPreferencesUtils.getInstance(this).getValueString("KEY_ACTION_COUNT");
			if("VALUE_ACTUON_FULL".equals(count)){
				purchaseButton.setText(getString(R.string.action_full));
			}else if ("VALUE_ACTUON_END".equals(count)) {
				purchaseButton.setText(getString(R.string.action_end));
			}else if(count!=null && !count.equals("")){
				purchaseButton.setText(getString(R.string.action_alrealdy, count));
			}else{
				purchaseButton.setText(R.string.strpurchase); //拍下
			}
			purchaseButton.setBackgroundColor(getResources().getColor(R.color.grey2));
			purchaseButton.setTag(2);
		}
		
		PreferenceHelper pushHelper = PreferenceHelper.getInstance();
		String pushPhones = pushHelper.getStringOrEmpty(BestProductDetailActivity.freeProductKey);
		// Mirrors the check in onCreate so the free-product button also updates after a refresh.
		if(TextUtils.isEmpty(pushPhones) || !pushPhones.contains(PhoneInfoUtils.getLoginPhoneNum() +""+ 1000210034L) ){
			if(!UserData.getInstance().isHasType6()){
				purchaseNetView.setOnClickListener(this);
			}else{
				purchaseNetView.setText("已领取");
				purchaseNetView.setBackgroundColor(getResources().getColor(R.color.grey2));
				purchaseNetView.setOnClickListener(null);
			}
		}else{
			purchaseNetView.setText("已领取");
			purchaseNetView.setBackgroundColor(getResources().getColor(R.color.grey2));
			purchaseNetView.setOnClickListener(null);
		}
		
		purchaseButton.invalidate();
	}

	@Override
	public void onSuccess(BusinessRequest request, Object result) {

		// Any result that is not a BehaviorRecordResp goes straight to the base handler.
		if (result != null && result  instanceof BehaviorRecordResp) {
			BehaviorRecordResp response = (BehaviorRecordResp) result;
			// Code 0 means the reward was granted; the amount and the requested flag are stored
			// before updateButtons runs, so the button greys out showing the amount.
			if (response.prmOut.resp_code.equals("0")) {
				
				//领取
				SharedPreferencesUtils.getInstance(this).submitString("KEY_ACTION_COUNT", response.prmOut.money);
				SharedPreferencesUtils.getInstance(this).submitBoolean(REQUEST_KEY, true);

				updateButtons();
				
				
				String message = null;
				// A non-empty server description is used as the message; otherwise it is built
				// from action_toast and the amount.
				if(response.prmOut.resp_desc!=null && !response.prmOut.resp_desc.equals("")){
					message = response.prmOut.resp_desc;
				}else{
					message = getString(R.string.action_toast, response.prmOut.money);
				}

				CommonDialog dialog = new CommonDialog(this);
				dialog.setTitleResId(R.string.stractivities_rule);
				dialog.setMessage((CharSequence) message);
				dialog.setLeftButtonRes(R.string.i_know);
				dialog.setLeftListener(new AppMarketDialogDismissListener(this));
				dialog.show();

			} else {
				// Code 3 with a non-empty amount is stored like a success but shows no dialog.
				// Codes 4 and 2 store the full and end markers without calling updateButtons, so
				// their text appears only when updateButtons next runs.
				if(response.prmOut.resp_code.equals("3") && !response.prmOut.money.equals("")){
					SharedPreferencesUtils.getInstance(this).submitString("KEY_ACTION_COUNT", response.prmOut.money);
					SharedPreferencesUtils.getInstance(this).submitBoolean(REQUEST_KEY, true);

					updateButtons();

				}
				else if(response.prmOut.resp_code.equals("4")){
					SharedPreferencesUtils.getInstance(this).submitBoolean(REQUEST_KEY, true);
					SharedPreferencesUtils.getInstance(this).submitString("KEY_ACTION_COUNT", "VALUE_ACTUON_FULL");
				}
				else if(response.prmOut.resp_code.equals("2")){
					SharedPreferencesUtils.getInstance(this).submitBoolean(REQUEST_KEY, true);
					SharedPreferencesUtils.getInstance(this).submitString("KEY_ACTION_COUNT", "VALUE_ACTUON_END");
				}
				// Every code other than 0 ends with the server description shown as a toast.
				ToastUtil2.showShort(response.prmOut.resp_desc);
			}
		}
		// The base handler is called for every result, after the local handling.
		super.onSuccess(request, result);
	}

	@Override
	public void onError(BusinessRequest request, Object exception) {

		super.onError(request, exception);
	}

	/**
	 * As a field initializer this exists before onCreate registers it with the share service.
	 */
	private CallbackConfig.ICallbackListener shareCallback = new AppMarketShareListener(this);
}
