/*
 * Shows up to three secondary numbers for the user's line and lets the user switch each one's open
 * state and SMS-receiving state, cancel a number, or add a new one. Each onResume builds a
 * MultiNumberPresenter and asks for the current state. onSuccess maps each returned entry by its
 * sequence "1"–"3" onto one slot of views and writes it into PreferenceHelper. It then reloads the
 * views from those same preference keys through restoreViewState. Checkbox taps pass the clicked
 * box id to the presenter, and onSuccess matches request.reqTypeInt against those ids to flip the
 * box only on a code-0 reply. onDestroy writes the edited numbers and box states back to
 * preferences and dismisses the presenter's pending requests.
 */
package com.renverix.commhelper.view.activity.multinumber;

import com.renverix.commhelper.constant.ServerConfig2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.b.a.telecom.ResultListener;
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.marketactivity.res.param.ResMarketList_prmOut_data;
import com.renverix.commhelper.bean.multinumber.ResMultiNumResp_Bean;
import com.renverix.commhelper.bean.multinumber.ResMultiNumState_Bean;
import com.renverix.commhelper.bean.multinumber.ResMultiNumState_MinorInfo;
import com.renverix.commhelper.business.ClickStatistics;
import com.renverix.commhelper.business.MarketRequestManager;
import com.renverix.commhelper.business.MultiNumberPresenter;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.market.AwardDbHelper;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.ToastUtil2;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

public class MultiNumberPass extends BaseActivity {
	private static final String logTag = MultiNumberPass.class.getSimpleName();
	/**
	 * Store for the per-slot numbers and checkbox states under the keys read in restoreViewState;
	 * onSuccess, onDestroy and CheckStateListener write to the same keys.
	 */
	PreferenceHelper prefs;
	private View scrollInfo;

	/**
	 * One state label per slot; its text decides in onClick whether tapping it offers
	 * cancellation.
	 */
	private TextView stateText1, stateText2, stateText3;; 
	
	private View callLayout1, callLayout2, callLayout3;
	private View setNumLayout1, setNumLayout2, setNumLayout3;
	
	private EditText viceNumberEdit1,  viceNumberEdit2, viceNumberEdit3;

	private TextView numberText1, numberText2, numberText3;
	/**
	 * Dial-open boxes save to preferences as soon as they change, unlike the open and SMS boxes,
	 * which only change after a server reply.
	 */
	private CheckBox dailOpenBox2, dailOpenBox3, dailOpenBox1;
	private CheckBox openBox1, openBox2, openBox3;
	private CheckBox receiveSmsBox1, receiveSmsBox2, receiveSmsBox3;
	private CheckBox explainBox;
	/**
	 * Disabled in onSuccess once all three slots are shown.
	 */
	private Button addNewButton;
	
	// 添加跳转多号通宣传页面 begin
	private Context activityContext;
	private TextView  callLinkText;
	// 添加跳转多号通宣传页面 end
    MultiNumberPresenter requester;

    private TextView notOpenText1, notOpenText2, notOpenText3;
    private View notOpenLayout;
    ResultListener requestHandle;
    
    
    // 增加多号注销状态的显示
    String selectedNumber;
    String selectedNumberCode;
    /**
     * Built on first use and then reused; only its message changes between slots.
     */
    private CommonDialog cancelDialog;
    
    private Intent aboutIntent;

    /**
     * Promotion entry stored under key "3"; when present, its hotdesc is shown in the tvMarket
     * banner.
     */
    private ResMarketList_prmOut_data marketData;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.multi_listview);
		// 显示在营销活动界面（点击打开）
		AwardDbHelper instance = AwardDbHelper.getInstance();
		// A null map or a missing entry just leaves the banner hidden.
		HashMap<String, ResMarketList_prmOut_data> querypresnets = instance.queryPresents("3");
		if (null != querypresnets) {
			marketData = querypresnets.get("3");
			if (null != marketData) {
				TextView tvMarket = (TextView) findViewById(R.id.tvMarket);
				tvMarket.setVisibility(View.VISIBLE);
				tvMarket.setText(marketData.hotdesc);
			}
		}
		
		
		aboutIntent = new Intent();
		addNewButton = (Button) findViewById(R.id.btnAddNewMultiNum);
		scrollInfo = findViewById(R.id.svMultiInfo);
		notOpenLayout = findViewById(R.id.layoutNotOpen);
		
		// 添加跳转多号通宣传页面 begin
		callLinkText = (TextView) findViewById(R.id.mulCallTx);
		callLinkText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		callLinkText.setOnClickListener(this);
		// 添加跳转多号通宣传页面 end
		
		//控制显示营销提示框
		String openMarket = MobclickAgent.getConfigParams(this, "duohaotong_market_open");
		// The hint is shown only when the MobclickAgent config value is exactly "1"; an empty or
		// missing value leaves it hidden.
		if(!TextUtils.isEmpty(openMarket) && openMarket.equals("1")){
			findViewById(R.id.marketHintLayout).setVisibility(View.VISIBLE);
		}
		viceNumberEdit1 = (EditText) findViewById(R.id.Vice_number1);
		viceNumberEdit2 = (EditText) findViewById(R.id.Vice_number2);
		viceNumberEdit3 = (EditText) findViewById(R.id.Vice_number3);
		
		stateText1 = (TextView) findViewById(R.id.tvMultiNumState1);
		stateText2 = (TextView) findViewById(R.id.tvMultiNumState2);
		stateText3 = (TextView) findViewById(R.id.tvMultiNumState3);
		
		stateText1.setOnClickListener(this);
		stateText2.setOnClickListener(this);
		stateText3.setOnClickListener(this);
		
		callLayout1 = findViewById(R.id.lear_call1);
		callLayout2 = findViewById(R.id.lear_call2);
		callLayout3 = findViewById(R.id.lear_call3);
		setNumLayout1 = findViewById(R.id.layoutSetMultiNum1);
		setNumLayout2 = findViewById(R.id.layoutSetMultiNum2);
		setNumLayout3 = findViewById(R.id.layoutSetMultiNum3);
		// All slot layouts start hidden; only the slots the server reports are shown again in
		// onSuccess.
		hideLayouts(callLayout1,setNumLayout1);
		hideLayouts(callLayout2,setNumLayout2);
		hideLayouts(callLayout3,setNumLayout3);
		openBox1 = (CheckBox) findViewById(R.id.cb_isopen1);
		openBox2 = (CheckBox) findViewById(R.id.cb_isopen2);
		openBox3 = (CheckBox) findViewById(R.id.cb_isopen3);
		dailOpenBox1 = (CheckBox) findViewById(R.id.cbMultDailIsOpen1);
		dailOpenBox2 = (CheckBox) findViewById(R.id.cbMultDailIsOpen2);
		dailOpenBox3 = (CheckBox) findViewById(R.id.cbMultDailIsOpen3);
		
		receiveSmsBox1 = (CheckBox) findViewById(R.id.cb_receiver_message1);
		receiveSmsBox2 = (CheckBox) findViewById(R.id.cb_receiver_message2);
		receiveSmsBox3 = (CheckBox) findViewById(R.id.cb_receiver_message3);
		numberText1 = (TextView) findViewById(R.id.tvMult1);
		numberText2 = (TextView) findViewById(R.id.tvMult2);
		numberText3 = (TextView) findViewById(R.id.tvMult3);

		notOpenText1 = (TextView) findViewById(R.id.tv_noopen1);
		notOpenText2 = (TextView) findViewById(R.id.tv_noopen2);
		notOpenText3 = (TextView) findViewById(R.id.tv_noopen3);
		notOpenText1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		notOpenText2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		notOpenText3.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

		// Open and SMS boxes use a click listener so that a tap becomes a server request; dial
		// boxes use a change listener that only stores the new value.
		ClickHandler clickHandler = new ClickHandler();
		CheckStateListener dailListener = new CheckStateListener();
		dailOpenBox1.setOnCheckedChangeListener(dailListener);
		dailOpenBox2.setOnCheckedChangeListener(dailListener);
		dailOpenBox3.setOnCheckedChangeListener(dailListener);
		openBox1.setOnClickListener(clickHandler);
		openBox2.setOnClickListener(clickHandler);
		openBox3.setOnClickListener(clickHandler);
		receiveSmsBox1.setOnClickListener(clickHandler);
		receiveSmsBox2.setOnClickListener(clickHandler);
		receiveSmsBox3.setOnClickListener(clickHandler);
		explainBox = (CheckBox) findViewById(R.id.cbSeeExplain);

		activityContext = this;
		prefs = PreferenceHelper.getInstance();
		
		// Fills the views from the last saved values so the screen has content while the query
		// runs; because the dial listeners are already attached, setting those boxes writes the
		// same values straight back.
		restoreViewState();
		//友盟统计多号通入口
		StatisiticUtil.functiontSatistics(this, "dht_enter");
		ClickStatistics.getInstance().countDhtClick();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// do query request
        requester = new MultiNumberPresenter(this);
        requester.queryMultiNumState();
        
	}
	
	/**
	 * Requires the explanation box to be checked before the number-choosing screen starts;
	 * otherwise only a toast appears.
	 */
	public void onClickOpenMulti(View view) {
		if (explainBox.isChecked()) {
			onClickAddNewMulti(view);
			StatisiticUtil.functiontSatistics(this, "dht_first_read_open");
		} else {
			ToastUtil2.showShort(R.string.toast_multiNotRead);
		}
	}

	/**
	 * Maps the server's state type to the slot label. "0" shows the cancel label, which onClick
	 * treats as tappable, and "1" shows the in-progress label in grey. Anything else, including
	 * null, clears the label.
	 */
	private void updateStateText(String newStateType, TextView stateTextView) {
		 if ("0".equals(newStateType)) {
			 stateTextView.setText(R.string.multiNumTv_Cancel);
			 stateTextView.setTextColor(getResources().getColor(R.color.info_menu_text_selected));
		 } else if("1".equals(newStateType)){
			 stateTextView.setText(R.string.multiNumTv_Canceling);
			 stateTextView.setTextColor(getResources().getColor(R.color.grey1));
		 }else{
			 // state not valid, clear text
			 stateTextView.setText(null);
		 }
	}
	
	/**
	 * Dial boxes default to checked, and open and SMS boxes default to unchecked, so a first run
	 * shows dialing on and everything else off.
	 */
	private void restoreViewState() {
		viceNumberEdit1.setText(prefs.getString("950961"));
		viceNumberEdit2.setText(prefs.getString("950962"));
		viceNumberEdit3.setText(prefs.getString("950963"));

		dailOpenBox1.setChecked(prefs.getBoolean("checkboxState", true));
		dailOpenBox2.setChecked(prefs.getBoolean("checkboxState2", true));
		dailOpenBox3.setChecked(prefs.getBoolean("checkboxState3", true));
		
		openBox1.setChecked(prefs.getBoolean("mulit_isopen_1", false));
		openBox2.setChecked(prefs.getBoolean("mulit_isopen_2", false));
		openBox3.setChecked(prefs.getBoolean("mulit_isopen_3", false));
		
		receiveSmsBox1.setChecked(prefs.getBoolean("mulit_recive_sms_1", false));
		receiveSmsBox2.setChecked(prefs.getBoolean("mulit_recive_sms_2", false));
		receiveSmsBox3.setChecked(prefs.getBoolean("mulit_recive_sms_3", false));
	}
	
	/**
	 * Copies one server entry into a slot: the number goes into the edit field, which can no
	 * longer take keyboard focus, and the not-open link is hidden. The open state is stored as
	 * true only for logic state "1", and SMS receiving only for strategy "103". restoreViewState
	 * later turns these keys into checkbox states.
	 */
	private void applyMinorInfo(
			ResMultiNumState_MinorInfo minorInfo, 
			EditText phoneEdit,
			String numPreferenceKey, 
			String openStatePreferenceKey, 
			String receiveStatePreferenceKey, 
			TextView notOpenText
			) {
		phoneEdit.setText(minorInfo.getMinorNumber());
		phoneEdit.setFocusable(false);
		phoneEdit.setVisibility(View.VISIBLE);
		notOpenText.setVisibility(View.GONE);
		
		// stored by preference
		prefs.putString(numPreferenceKey, minorInfo.getMinorNumber());
		prefs.putBoolean(openStatePreferenceKey, "1".equals(minorInfo.getLogicState()));
		prefs.putBoolean(receiveStatePreferenceKey, "103".equals(minorInfo.getSmsTimeStartegy()));
	}

	private static void hideLayouts(View callLayout, View setNumLayout) {
		callLayout.setVisibility(View.GONE);
		setNumLayout.setVisibility(View.GONE);
	}
	private static void showLayouts(View callLayout, View setNumLayout) {
		callLayout.setVisibility(View.VISIBLE);
		setNumLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * A number is saved only if it passes CommonUtil.isPhoneNumber; anything else, such as an
	 * empty field, sets the stored number to null.
	 */
	@Override
	protected void onDestroy() {
		// 将维护的号码重新做本地存储
		String number1 = viceNumberEdit1.getText().toString().trim();
		String number2 = viceNumberEdit2.getText().toString().trim();
		String number3 = viceNumberEdit3.getText().toString().trim();
		
		if(CommonUtil.isPhoneNumber(number1)){
			prefs.putString("950961", number1);
		}else {
			prefs.putString("950961", (String) null);
		}
		if(CommonUtil.isPhoneNumber(number2)){
			prefs.putString("950962", number2);
		}else {
			prefs.putString("950962", (String) null);
		}
		if(CommonUtil.isPhoneNumber(number3)){
			prefs.putString("950963", number3);
		}else{
			prefs.putString("950963", (String) null);
		}
	
		// Stores the boxes as displayed; these are server-confirmed states, because a tap is
		// reverted until a success reply arrives.
		prefs.putBoolean("mulit_isopen_1", openBox1.isChecked());
		prefs.putBoolean("mulit_isopen_2", openBox2.isChecked());
		prefs.putBoolean("mulit_isopen_3", openBox3.isChecked());
	
		prefs.putBoolean("mulit_recive_sms_1", receiveSmsBox1.isChecked());
		prefs.putBoolean("mulit_recive_sms_2", receiveSmsBox2.isChecked());
		prefs.putBoolean("mulit_recive_sms_3", receiveSmsBox3.isChecked());
	
		Log.e(logTag, "=============ondestory=========");
		// Dismisses the query, open and change requests held by the presenter created in onResume.
		MultiNumberPresenter presenter = requester;
		BusinessRequest.dismiss(presenter.queryMultiNumState);
		BusinessRequest.dismiss(presenter.openRequest);
		BusinessRequest.dismiss(presenter.changeRequest);
		super.onDestroy();
	}
    //打开网页地址, 通过指定url
	public final void openManagePage() {
		String url = ServerConfig2.address("http://www.operator.example/service/operate/manysize/beforeDoManySizeAssistant.do");
		Uri uri = Uri.parse(url);
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(it);
	}
	
	/**
	 * Turns taps on the open and SMS boxes into presenter requests without changing the box yet.
	 */
	final class ClickHandler implements View.OnClickListener {

		@Override
		public final void onClick(View view) {
			CheckBox checkBox = null;
			// CompoundButton toggles itself before calling this listener, so the toggle below puts
			// the box back to its old state, and !isChecked() is then the state being asked for.
			// Example: a box showing off is tapped, turns on, is set back to off, and the request
			// asks for on.
			if (view instanceof CheckBox) {
				checkBox = (CheckBox) view;
				// 此处checkbox状态 由此方法处理   可能会在外面 跟进服务器返回 正确后再做相应的修改, 目前这种弊端是 ui显示不准  点一次没有效果，再点一次才有效果
				checkBox.toggle();
			}

			switch (view.getId()) {
			
			case R.id.lear_call1:
				if (!CommonUtil.isPhoneNumber(numberText1.getText().toString())) {
					// 现在要改请登录让家的网站修改
					openManagePage();
				}
				break;
			// The box id is sent as the request type, and onSuccess uses it to find the box to
			// flip; the SMS case below works the same way.
			case R.id.cb_isopen1:
				requester.openMultiNumRequest(!checkBox.isChecked(), viceNumberEdit1.getText().toString(),
						R.id.cb_isopen1);
				break;
			case R.id.cb_receiver_message1:
				requester.changeMultiNumTime(!checkBox.isChecked(), viceNumberEdit1.getText().toString(),
						R.id.cb_receiver_message1);
				break;
			case R.id.lear_call2:
				if (!CommonUtil.isPhoneNumber(numberText2.getText().toString())) {
					// 现在要改请登录让家的网站修改
					openManagePage();
				}
				break;
			
			// Slots 2 and 3 repeat slot 1 with their own edit field and box id.
			case R.id.cb_isopen2:
				requester.openMultiNumRequest(!checkBox.isChecked(), viceNumberEdit2.getText().toString(),
						R.id.cb_isopen2);
				break;
			case R.id.cb_receiver_message2:
				requester.changeMultiNumTime(!checkBox.isChecked(), viceNumberEdit2.getText().toString(),
						R.id.cb_receiver_message2);
				break;
			case R.id.lear_call3:
				if (!CommonUtil.isPhoneNumber(numberText3.getText().toString())) {
				
					// 现在要改请登录让家的网站修改
					openManagePage();
				}
				break;
			case R.id.cb_isopen3:
				requester.openMultiNumRequest(!checkBox.isChecked(), viceNumberEdit3.getText().toString(),
						R.id.cb_isopen3);
				break;
			case R.id.cb_receiver_message3:
				requester.changeMultiNumTime(!checkBox.isChecked(), viceNumberEdit3.getText().toString(),
						R.id.cb_receiver_message3);
				break;
			
			}
		}
	}
	
	/**
	 * Saves each dial box under its own key on every change, with no server call.
	 */
	final class CheckStateListener implements CheckBox.OnCheckedChangeListener{
	
		@Override
		public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			switch (buttonView.getId()) {
				case R.id.cbMultDailIsOpen1:
					prefs.putBoolean("checkboxState", isChecked);
					break;
				case R.id.cbMultDailIsOpen2:
					prefs.putBoolean("checkboxState2", isChecked);
					break;
				case R.id.cbMultDailIsOpen3:
					prefs.putBoolean("checkboxState3", isChecked);
					break;
			}
		}
	}
	
	/**
	 * Handles both the state query and the toggle requests; the query is recognised by identity
	 * with requester.queryMultiNumState.
	 */
	@Override
	public void onSuccess(BusinessRequest request, Object response) {
		Log.e(logTag, "===============成功=============");
		if (requester.queryMultiNumState == request) {
			Log.e(logTag, "===============进入页面加载模式 =============");
			ResMultiNumState_Bean result = (ResMultiNumState_Bean)response;
			int  multiNumberCount  =0;
			
			// A missing count stays 0; otherwise the count string is parsed with Integer.valueOf.
			if (result != null && result.prmOut != null &&result.prmOut.getMinorCount()!=null) {
				 multiNumberCount= Integer.valueOf( result.prmOut.getMinorCount());
			}
			// Result "0" always continues to the list. Any other result shows the not-open page
			// and stops only when the count is 0. Example: result "1" with count "2" still fills
			// two slots.
			if (result != null && result.prmOut != null && "0".equals(result.prmOut.getResult())) {
				Log.e("================", "操作成功  列表隐藏 显示列表 隐藏提示页");
			
			}else{
				Log.e("================", "操作失败 ");
				if(multiNumberCount == 0){
					//  显示提示页   隐藏操作列表
					scrollInfo.setVisibility(View.GONE);
					notOpenLayout.setVisibility(View.VISIBLE);
					return;
				 	
				}
			}
				
			scrollInfo.setVisibility(View.VISIBLE);
			notOpenLayout.setVisibility(View.GONE);
			
 			if (multiNumberCount > 0) {
 				
				// Each entry goes to the slot named by its sequence "1", "2" or "3", and entries
				// with any other sequence are ignored. If two entries share a sequence, the later
				// one overwrites the earlier.
				List<ResMultiNumState_MinorInfo> minorInfos = result.prmOut.getMinorInfo();
				// 遍历查找次号信息
				boolean firstNumberFlag = false;
				boolean secondNumberFlag = false;
				boolean thirdNumberFlag = false;

				for (int i = 0; i < minorInfos.size(); i++) {
					ResMultiNumState_MinorInfo minorInfo = minorInfos.get(i);
					String newStateType = minorInfo.getStateType();
	 				
					if ("1".equals(minorInfo.getMinorNumberSequence())) {
						applyMinorInfo(minorInfo,
									viceNumberEdit1,
									"950961",
									"mulit_isopen_1", 
									"mulit_recive_sms_1",
									notOpenText1);
						firstNumberFlag = true;
						updateStateText(newStateType, stateText1);
					}
					if ("2".equals(minorInfo.getMinorNumberSequence())) {
						applyMinorInfo(minorInfo,
								viceNumberEdit2,
								"950962",
								"mulit_isopen_2", 
								"mulit_recive_sms_2",
								notOpenText2);
						secondNumberFlag = true;
						updateStateText(newStateType, stateText2);
					}
					if ("3".equals(minorInfo.getMinorNumberSequence())) {
						applyMinorInfo(minorInfo,
								viceNumberEdit3,
								"950963",
								"mulit_isopen_3", 
								"mulit_recive_sms_3",
								notOpenText3);
						thirdNumberFlag = true;
						updateStateText(newStateType, stateText3);
					}
				}
				
				// Slots that no entry mentions are hidden, and mentioned ones are shown.
				if(!firstNumberFlag){
					hideLayouts(callLayout1,setNumLayout1);
				}else{
					showLayouts(callLayout1,setNumLayout1);
				}
				if(!secondNumberFlag){
					hideLayouts(callLayout2,setNumLayout2);
				}else{
					showLayouts(callLayout2,setNumLayout2);
				}
				
				if(!thirdNumberFlag){
					hideLayouts(callLayout3,setNumLayout3);
				}else{
					showLayouts(callLayout3,setNumLayout3);
				}
				
			}
			// Must run after applyMinorInfo so that the checkboxes and fields pick up the
			// preference values just written.
			restoreViewState();
			//如果三号都显示,将添加按钮置为不可点击
			if(callLayout1.getVisibility()==View.VISIBLE && callLayout2.getVisibility()==View.VISIBLE && callLayout3.getVisibility()==View.VISIBLE ){
				scrollInfo.setVisibility(View.VISIBLE);
				addNewButton.setClickable(false);
				addNewButton.setBackgroundResource(R.drawable.btn_common_unclickable);
			}else{
				scrollInfo.setVisibility(View.VISIBLE);
				addNewButton.setClickable(true);
				addNewButton.setBackgroundResource(R.drawable.btn_common);
			}
		} else {
			Log.e(logTag, "===============没有进入页面加载模式 =============");
			// Only ResMultiNumResp_Bean replies are handled. resp_code 0 flips the box whose id
			// was the request type, completing the tap that ClickHandler reverted. Any other code
			// leaves the box in its old state.
			if (!(response instanceof ResMultiNumResp_Bean)) {
				return;
			}
			ResMultiNumResp_Bean result =(ResMultiNumResp_Bean) response;

			if (result.prmOut.resp_code == 0) {
				switch (request.reqTypeInt) {
				case R.id.cb_isopen1:
					openBox1.toggle();
					break;
				case R.id.cb_receiver_message1:
					receiveSmsBox1.toggle();
					break;
				case R.id.cb_isopen2:
					openBox2.toggle();
					break;
				case R.id.cb_receiver_message2:
					receiveSmsBox2.toggle();
					break;
				case R.id.cb_isopen3:
					openBox3.toggle();
					break;
				case R.id.cb_receiver_message3:
					receiveSmsBox3.toggle();
					break;
				}
			}
		}
	}
	
	/**
	 * Failures leave the boxes untouched, since only onSuccess toggles them.
	 */
	@Override
	public void onError(BusinessRequest request, Object error) {
	 
		
		Log.e("==========", "请求错误");
		super.onError(request, error);
	}
	
	/**
	 * Does not call super, so this method only logs.
	 */
	@Override
	public void onPreExecute(BusinessRequest request) {
		Log.e("==========", "请求onPreExecute误");
	}
	
	/**
	 * Request code 1 ties the result to the reporting branch in onActivityResult.
	 */
	public void onClickAddNewMulti(View view) {
		Intent intent = new Intent(this, MultiNumberPassOpenChooseNum.class);
		startActivityForResult(intent, 1);
		StatisiticUtil.functiontSatistics(this, "dht_buy_number_already");
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Results other than RESULT_OK are ignored.
		if(resultCode == RESULT_OK){
			 // 享受多号优惠 开户成功
			switch(requestCode){
			case 1: // 开户界面结束返回
				Log.e(logTag, "======chenming 重新加载多号列表");
				// The chosen number comes back as the "num" extra and is reported with key "3",
				// the same key used for the promotion lookup in onCreate.
				String stringExtra = intent.getStringExtra("num");
				MarketRequestManager.reportBehavior(requester.http, "3", null, stringExtra);
				break;
			case 2:
				// Request code 2 leads straight into the number-choosing screen with a null view.
				onClickAddNewMulti(null);
				break;
			}
		}
	}

	/**
	 * Handles the three state labels and the call link registered in onCreate.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tvMultiNumState1:
		case R.id.tvMultiNumState2:
		case R.id.tvMultiNumState3:
			TextView stateText = (TextView) view;
			// The dialog opens only when the label shows the cancel text, which is set for state
			// type "0"; an in-progress or empty label does nothing.
			if (stateText.getText().equals(getString(R.string.multiNumTv_Cancel))) {
				
				switch (view.getId()) {
					case R.id.tvMultiNumState1:
						selectedNumber= viceNumberEdit1.getText().toString();
						selectedNumberCode ="950961";
						break;
					case R.id.tvMultiNumState2:
						selectedNumber= viceNumberEdit2.getText().toString();
						selectedNumberCode ="950962";
						break;
					case R.id.tvMultiNumState3:
						selectedNumber= viceNumberEdit3.getText().toString();
						selectedNumberCode ="950963";
						break;
				}
				
				// The listener receives this activity, and selectedNumber and selectedNumberCode
				// are already set for the tapped slot by this point.
				if (cancelDialog == null) {
					cancelDialog = new CommonDialog(this);
					cancelDialog.setTitleResId(R.string.title_multiCancelAlert);
					cancelDialog.setLeftButtonResValue(R.string.sure);
					cancelDialog.setRightButtonRes(R.string.cenal);
					cancelDialog.setDialogListener(new CancelNumberDialogListener(MultiNumberPass.this));
				}
				// The message is rebuilt on every tap so that it names the currently selected
				// number.
				Spanned msg = Html.fromHtml("您确定要注销<font color=\"#E75E30\">"+selectedNumber+"</font>?<br></br>注销将<font color=\"#E75E30\">立即生效</font><br></br>");
				cancelDialog.setMessage(msg);
				cancelDialog.show();
				
			}
			break;
		case R.id.mulCallTx:
			// ACTION_CALL places the call directly instead of opening the dialer.
			Uri uri = Uri.parse("tel:95096");
			Intent intent = new Intent(Intent.ACTION_CALL, uri);
			activityContext.startActivity(intent);
			StatisiticUtil.functiontSatistics(activityContext, "dial_contact_call");
			break;
		}
	}

	/**
	 * Reuses one Intent, pointed at the about screen on each call.
	 */
	public void onClickTitleRight(View view) {
		aboutIntent.setClass(this, MultiNumberPassAbout.class);
		startActivity(aboutIntent);	
	}
	

}
