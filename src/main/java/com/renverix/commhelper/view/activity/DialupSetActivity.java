/*
 * Builds the settings screen and keeps it in step with stored preferences. onCreate reads each
 * stored preference, draws the matching slider image or check box, and attaches listeners; the
 * layout routes taps to the public onClick methods. The recent-contact, preferred-number,
 * SMS-popup and save-to-contacts boxes only update boolean fields in onCheckedChanged, and onPause
 * writes those fields through PreferenceHelper, so their changes are saved only when the screen
 * pauses. The IP-dial switch and its prefix are saved at once and announced with a settings-change
 * broadcast. The default-SMS box is re-read from the system in every onResume.
 */
package com.renverix.commhelper.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvenia.control.biz.CaiYinPhoneBiz;
import com.renverix.commhelper.R;
import com.renverix.commhelper.business.ClickStatistics;
import com.renverix.commhelper.business.MarketActivityHelper;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.marketactivity.res.BehaviorRecordResp;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.components.SmsLoadCallback;
import com.renverix.commhelper.components.increment.UpdateChecker;
import com.renverix.commhelper.corpaddress.db.CorpaddressDatabase;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.util.sms.SmsUtil;
import com.renverix.commhelper.view.activity.sms.SmsAutoReplyActivity;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.ToastUtil2;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSsoHandler;

/**
 * 程序设置界面
 * 
 * 分类 1）通讯助手 2）通讯录 3）短信彩信
 * 
 */
public class DialupSetActivity extends BaseActivity implements OnCheckedChangeListener{

	/** log */
	private static final String TAG = DialupSetActivity.class.getSimpleName();
	
	private LinearLayout companySwitchLayout,companyFunctionLayout;
	private ImageView callerLocImage,smsNoticeImage,pressVibrationImage;
	public CheckBox choiceSmsCheckBox, smsPopupReadCheckBox;
	private CheckBox ipDialCheckBox,notShowFjCheckBox;
	private View smsSignatureView;
	private TextView ipDialTitleText;
	public CheckBox recentContactCheckBox; //最近联系人开关
	/**设置意图*/
	private Intent settingsIntent;
	/**版本更新*/
	private UpdateChecker versionUpdater;
	/**IP拨号--前缀--输入框*/
	private CommonDialog ipNumDialog;
	/**IP拨号--拨号前缀*/
	TextView ipDialPrefixText;
	/**IP拨号--拨号前缀*/
	String ipDialPrefixNum;
	/**彩印接口*/
	CaiYinPhoneBiz caiYinBiz=null;
	/**存储--工具*/
	PreferenceHelper prefsHelper = PreferenceHelper.getInstance();
	/**默认短信开关*/
	CheckBox setDefaultSmsCheckBox ;
	/**彩印开关视图*/
	ImageView colorPrintImage;
	/**彩印--true*/
	boolean colorPrintEnabled = true;
	/**是否开启公司通讯录*/
	boolean companyContactOpen;
	/**是否下载公司信息*/
	boolean companyInfoLoaded;
	/**公司通讯录视图*/
	ImageView companyContactShowImage, companySwitchImage;
	/**设置默认短信结果回调*/
	SmsLoadCallback smsResultListener = new DialupStateListener(this);
	/**来电归属地开关*/
	boolean callerLocEnabled = true;
	/**最近联系人*/
	private boolean recentContactChecked;
	/**优先显示手机号*/
	private boolean choiceSmsChecked;
	/**短信弹出阅读*/
	private boolean smsPopupChecked;
	/**存入通讯录*/
	private CheckBox saveToContactCheckBox;
	private boolean saveToContactChecked;
	/**按键震动开关*/
	boolean pressVibrationOn;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//友盟
		MobclickAgent.updateOnlineConfig(this);
		
		//隐藏标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// requestWindowFeature must run before setContentView, and every findViewById below
		// depends on this layout being set first.
		setContentView(R.layout.zz_dialup_set);
		//点击统计
		ClickStatistics.getInstance().countSetClick();
		
		// One Intent is reused by every navigation handler below; each handler only changes its
		// target class before starting it.
		settingsIntent = new Intent(); //跳转意图
		caiYinBiz = new CaiYinPhoneBiz(this);
		callerLocImage = (ImageView) findViewById(R.id.zz_dialup_CallerLoc); //来电归属地
		colorPrintImage = (ImageView) findViewById(R.id.zz_dialup_Colorprint);//彩印
		pressVibrationImage = (ImageView) findViewById(R.id.zz_dialup_PressVibration);//按键震动
		companySwitchLayout = (LinearLayout)findViewById(R.id.companySwitch);
		companySwitchImage = (ImageView) findViewById(R.id.zz_dialup_companySwitch);
		companyFunctionLayout = (LinearLayout)findViewById(R.id.companyFunction);
		companyContactShowImage = (ImageView) findViewById(R.id.zz_dialup_companyContactShowSwitch);//公司通讯录

		recentContactCheckBox = (CheckBox) findViewById(R.id.cbRecentContact);//最近联系人
		choiceSmsCheckBox = (CheckBox) findViewById(R.id.cbChoiceSms);//优先显示号码
		smsPopupReadCheckBox = (CheckBox) findViewById(R.id.cbSmsPopupRead);//短信弹出阅读
		
		//短信存入通讯录
		saveToContactCheckBox = (CheckBox) findViewById(R.id.cbSaveToContact);
		//是否设置短信为默认短信
		setDefaultSmsCheckBox = (CheckBox) findViewById(R.id.cbSetDefaultSms);
		
		smsSignatureView = findViewById(R.id.zz_dialup_sms_signature);
		
		smsNoticeImage = (ImageView) findViewById(R.id.sms_mms_show_notice_image);//网络短信通知开关
		
		// The default-SMS box and its divider line are shown only when SmsUtil.checkSDK_IntVersion
		// returns true, and are hidden otherwise.
		if(SmsUtil.checkSDK_IntVersion()){
			setDefaultSmsCheckBox.setVisibility(View.VISIBLE);
			findViewById(R.id.cbSetDefaultSmsLine).setVisibility(View.VISIBLE);
		}else{
			setDefaultSmsCheckBox.setVisibility(View.GONE);
			findViewById(R.id.cbSetDefaultSmsLine).setVisibility(View.GONE);
		}
		
		companyContactOpen = UserData.getInstance().isHasOpenCompanyContact();
		setSliderBackground(companyContactShowImage,companyContactOpen);//是否开启公司通讯录
		companyContactShowImage.setOnClickListener(new CompanyContactToggleListener(this));

		companyInfoLoaded = UserData.getInstance().isHasLoadCompanyInfo();
		
		// The company count is queried only when a login phone number exists. With no login, or a
		// count of 0, all three company views are hidden and the branch-switch slider gets no
		// click listener.
		boolean isLoginSuccess = !TextUtils.isEmpty(PhoneInfoUtils.getLoginPhoneNum()) ;
		boolean hasCompanies = isLoginSuccess && CorpaddressDatabase.getInstance().countCompanies() > 0;//查询公司组，判断是否显示分公司切换按钮
		if (!hasCompanies)
		{//如果没有分公司就隐藏
			companyFunctionLayout.setVisibility(View.GONE);
			companySwitchLayout.setVisibility(View.GONE);
			findViewById(R.id.companySwitchText).setVisibility(View.GONE);
		}else{
			companySwitchLayout.setVisibility(View.VISIBLE);
			findViewById(R.id.companySwitchText).setVisibility(View.VISIBLE);
			companyFunctionLayout.setVisibility(View.VISIBLE);
			setSliderBackground(companySwitchImage,companyInfoLoaded);
			companySwitchImage.setOnClickListener(new CompanyInfoToggleListener(this));//点击分公司开关
		}
					
		PreferenceHelper pref = PreferenceHelper.getInstance();
		// Each slider starts from its stored flag. The second argument of getBoolean is used when
		// nothing has been saved yet, so colour print starts on.
		colorPrintEnabled = pref.getBoolean("dialup_isColorprint", true); //从配置文件获取开关设置--默认打开
		setSliderBackground(colorPrintImage,colorPrintEnabled); //初始化彩印视图
		colorPrintImage.setOnClickListener(new ColorPrintToggleListener(this)); //点击彩印开关
	
		ipDialCheckBox = (CheckBox)findViewById(R.id.zz_dialup_ipDial); //ip拨号开关
		// The listener is attached before the stored state is applied. So when the stored IP-dial
		// flag is true, setChecked below fires onCheckedChanged, which rewrites the preference,
		// reports the statistic and sends the IP-dial broadcast again. A stored false leaves the
		// box untouched and triggers nothing.
		ipDialCheckBox.setOnCheckedChangeListener(this);//添加开关监听
		
		ipDialTitleText = (TextView)findViewById(R.id.zz_dialup_titleIpDial); //IP拨号选择框颜色
		ipDialPrefixText = (TextView)findViewById(R.id.zz_IpDialPrefixNumber);
		boolean ipDialEnabled = pref.getBoolean("dialup_isIpDial", false);//从配置文件获取开关设置--默认关闭
		LogUtils.i(TAG,"IP拨号开关===="+ipDialEnabled);
		if (ipDialEnabled == true) { //ip拨号开关打开状态
			ipDialCheckBox.setChecked(ipDialEnabled);
		}
		// The title is black when IP dialling is on and grey (0XFF888888) when it is off;
		// onCheckedChanged applies the same rule when the switch flips.
		this.ipDialTitleText.setTextColor(ipDialEnabled?getResources().getColor(R.color.black):0XFF888888);//灰色
		
		
		// When no prefix was stored, the default prefix string from resources is shown in
		// parentheses and saved, which also sends the prefix-change broadcast. The ipDialPrefixNum
		// field stays empty in that case, and the input dialog reads that field.
		this.ipDialPrefixNum = pref.getString("dialup_inputPre");
		if( TextUtils.isEmpty(this.ipDialPrefixNum) ){ //拨号前缀
			this.ipDialPrefixText.setText(DialupSetActivity.wrapInParentheses(this.getString(R.string.DialSet_Prefix_num)));
			this.saveIpDialPrefix(this.getString(R.string.DialSet_Prefix_num)); //保存前缀
		}else{
			this.ipDialPrefixText.setText(DialupSetActivity.wrapInParentheses(this.ipDialPrefixNum));//显示前缀
		}
		
		callerLocEnabled = pref.getBoolean("dialup_isCallerLoc", true); //从配置文件获取开关设置--默认打开
		updateCallerLocSlider();	//来电归属地
		callerLocImage.setOnClickListener(new CallerLocationToggleListener(this)); //点击来电归属地开关
		
		
		pressVibrationOn = pref.getBoolean("dialup_pressDVibration", true); //按键震动开关
		pressVibrationImage.setOnClickListener(new VibrationToggleListener(this));
		updateVibrationSlider(); //更新按键震动视图
		
		boolean smsNoticeSwitch = pref.getBoolean("dialup_isSms_notice", true);//网络短信通知开关
		setSliderBackground(smsNoticeImage, smsNoticeSwitch);
		smsNoticeImage.setOnClickListener(new SmsNoticeToggleListener(this));//点击网络短信通知开关
		
		recentContactChecked = pref.getBoolean("dialup_RecentContact", true); //最近联系人
		// Here the stored value is applied before the listener is attached, so restoring it does
		// not go through onCheckedChanged; the next three boxes follow the same order.
		recentContactCheckBox.setChecked(recentContactChecked); //呼叫通讯录时，显示最近联系人
		recentContactCheckBox.setOnCheckedChangeListener(this);//监听开关
		
		choiceSmsChecked = pref.getBoolean("dialup_ChoiceSms", false); //优先显示手机号
		choiceSmsCheckBox.setChecked(choiceSmsChecked); //短信联系人显示优选号码
		choiceSmsCheckBox.setOnCheckedChangeListener(this);//监听开关
		
		smsPopupChecked = pref.getBoolean("dialup_sms_popup", false);//短信弹出阅读
		smsPopupReadCheckBox.setChecked(smsPopupChecked);
		smsPopupReadCheckBox.setOnCheckedChangeListener(this);//监听开关
		
		saveToContactChecked = pref.getBoolean("dialup_SavaToContact", true);//短信存入手机通讯录
		saveToContactCheckBox.setChecked(saveToContactChecked);
		saveToContactCheckBox.setOnCheckedChangeListener(this);//监听开关
		

		// The layoutOther section is hidden once PhoneInfoUtils.isLoginSuccess reports a login.
		if(PhoneInfoUtils.isLoginSuccess()) {
			//已登录时隐藏
			findViewById(R.id.layoutOther).setVisibility(View.GONE);
		}
		
		// This box gets its listener before setChecked, but onCheckedChanged has no branch for it,
		// so restoring it has no side effect. Its state is read directly from the box in onPause
		// and passed to PhoneInfoUtils.setShowFjBusiness.
		notShowFjCheckBox = (CheckBox) findViewById(R.id.cbNotShowFj);
		notShowFjCheckBox.setOnCheckedChangeListener(this);
		boolean isNoFJ = pref.getBoolean("show_fj_business", false);//屏蔽不可用业务
		LogUtils.i(TAG,"屏蔽不可用业务===="+isNoFJ);
		notShowFjCheckBox.setChecked(isNoFJ);
		
		smsSignatureView.setOnClickListener(new SmsSignatureClickListener(this));//短信签名点击
	}

	/**
	* 发送设置变更广播
	* @param type 变更类型
	*/
	final void sendSettingsBroadcast(String type) {
		// Callers pass settings_type_ip_dial when the IP-dial switch flips and
		// settings_type_ip_dial_num_change when a new prefix is saved.
		Intent intent = new Intent("com.renverix.settings.change");
		intent.putExtra("type", type);
		// Sent to the action "com.renverix.settings.change", with "type" telling receivers which
		// setting changed.
		DialupSetActivity.this.sendBroadcast(intent);
	}	
	
	/**
	 *<br/> 功能简述: 设置默认短信应用
	 *<br/> 参数:@param view
	 *<br/> 返回类型：void
	 */
	public void onclickSetDefaultSms(View view) {	
		// The box's current state picks the request: checked asks to make this the default SMS
		// app, unchecked asks to reset it. The box is then flipped by hand, and onResume later
		// replaces it with the real status from checkIsDefaultSmsApp.
		boolean setDefaultSms = setDefaultSmsCheckBox.isChecked();
		setDefaultSmsCheckBox.setChecked(!setDefaultSms);
		if (setDefaultSms) {
			SmsUtil.setDefaultSmsApp(this, smsResultListener);	
		} else {
			SmsUtil.resetDefaultSmsApp(this, smsResultListener);	
		}	
	}

	/**
	 * <br/>
	 * 功能简述: 更新来电归属地开关视图 <br/>
	 * 返回类型：void
	 */
	final void updateCallerLocSlider() {
		// Does the same as setSliderBackground for the caller-location image, but reads
		// callerLocEnabled instead of a parameter, so that field must be updated before this is
		// called.
		if (callerLocEnabled) {
			callerLocImage.setBackgroundResource(R.drawable.slider_on);
		} else {
			callerLocImage.setBackgroundResource(R.drawable.slider_off);
		}
	}
	
	/**
	 * <br/>
	 * 功能简述: 更新开关视图 <br/>
	 * 参数:@param slider 背景视图 <br/>
	 * 参数:@param isOn 布尔条件 <br/>
	 * 返回类型：void
	 */
	static void setSliderBackground(View slider, boolean isOn) {
		// Only the background drawable changes; the on or off value itself must be stored by the
		// caller.
		if (isOn) {
			slider.setBackgroundResource(R.drawable.slider_on);
		} else {
			slider.setBackgroundResource(R.drawable.slider_off);
		}
	}	

	/**
	 * <br/>
	 * 功能简述: 更新按键震动开关视图 <br/>
	 * 返回类型：void
	 */
	final void updateVibrationSlider() {
		// Reads pressVibrationOn, so callers change that field first and then call this to redraw
		// the slider.
		if (pressVibrationOn) {
			pressVibrationImage.setBackgroundResource(R.drawable.slider_on);
		} else {
			pressVibrationImage.setBackgroundResource(R.drawable.slider_off);
		}
	}
	
	/**
	 * <br/>
	 * 功能简述: 保存选项：最近联系人，显示号码，短信弹出阅读，存入通讯录。 <br/>
	 * 返回类型：void
	 */
	@Override
	protected void onPause() {
		// These four values come from the fields kept by onCheckedChanged, not from the boxes,
		// while the show_fj flag is read straight from its box. All of them are written before
		// super.onPause.
		PreferenceHelper pref = prefsHelper;
		pref.putBoolean("dialup_RecentContact", recentContactChecked);//写入配置文件--呼叫通讯录时，是否显示最近联系人，默认开启
		pref.putBoolean("dialup_ChoiceSms", choiceSmsChecked);//写入配置文件--短信联系人是否显示号码，默认关闭
		pref.putBoolean("dialup_SavaToContact", saveToContactChecked);//写入配置文件--是否保存短信到手机
		pref.putBoolean("dialup_sms_popup", smsPopupChecked);//写入配置文件--短信弹出阅读
		PhoneInfoUtils.setShowFjBusiness(notShowFjCheckBox.isChecked());
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Re-reads the system status on every return to the screen, so the box shows the real
		// default-SMS state even after onclickSetDefaultSms flipped it by hand.
		boolean isDefaultApp = SmsUtil.checkIsDefaultSmsApp(this);
		setDefaultSmsCheckBox.setChecked(isDefaultApp);
	}
	
	/**
	 * <br/>
	 * 功能简述: 开关监听：优先显示号码，IP拨号，短信弹出阅读，存入通讯录，最近联系人 <br/>
	 * 返回类型：void
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Buttons are matched by identity, and a box with no branch, such as notShowFjCheckBox, is
		// ignored. Only IP dialling is saved and broadcast at once; the other branches just record
		// the value for onPause.
		if (choiceSmsCheckBox == buttonView) {
			//优先显示号码
			choiceSmsChecked = isChecked; 	
		} else if (ipDialCheckBox == buttonView) {		//IP拨号
			//功能运营统计上报
			StatisiticUtil.functiontSatistics(this, "setting_switch_ipcall");
			prefsHelper.putBoolean("dialup_isIpDial", isChecked);
			ipDialTitleText.setTextColor(isChecked?getResources().getColor(R.color.black):0XFF888888);//是否显示灰色
			sendSettingsBroadcast("settings_type_ip_dial");
		
		}else if(smsPopupReadCheckBox == buttonView){//短信弹出阅读
			smsPopupChecked = isChecked;	
		}else if(saveToContactCheckBox == buttonView){//短信存入手机通讯录
			saveToContactChecked = isChecked;
		}else if(recentContactCheckBox == buttonView){ //最近联系人
			recentContactChecked = isChecked;			
		}  	
	}
	
	
	/**
	 * <br/>
	 * 功能简述: 点击短信回复设置：跳转短信自动回复 <br/>
	 * 参数:@param view <br/>
	 * 返回类型：void
	 */
	public void onClickAutoReply(View view) {
		settingsIntent.setClass(DialupSetActivity.this, SmsAutoReplyActivity.class);
		DialupSetActivity.this.startActivity(settingsIntent);			
	}

	/**
	 * <br/>
	 * 功能简述: 点击设置IP拨号前缀：弹出输入框 <br/>
	 * 参数:@param view <br/>
	 * 返回类型：void
	 */
	public void onClickIpSetNum(View view) {
		// The dialog is built once, on the first tap, and reused; later taps only refill the input
		// with ipDialPrefixNum and show it again.
		if(ipNumDialog == null){
			this.ipNumDialog = new CommonDialog(this);
			ipNumDialog.setInputHint((String) null);
			ipNumDialog.getInputView().setSelectAllOnFocus(true);
			ipNumDialog.getInputView().setInputType(InputType.TYPE_CLASS_NUMBER);//inputType="number"
			ipNumDialog.setTitleAndMessage(R.string.str_PleaseInputNum, 0);
			ipNumDialog.setLeftListener(new PhoneNumberInputListener(this));
		}
		
		ipNumDialog.getInputView().setText(ipDialPrefixNum);
		ipNumDialog.show();
	}

	final void saveIpDialPrefix(String newPrefix){
		// Null, empty or whitespace-only prefixes are ignored: nothing is stored and no broadcast
		// is sent. A value such as " 123 " is stored untrimmed, because trim is used only for the
		// check.
		if (!(null == newPrefix||"".equals(newPrefix.trim()))) {
			PreferenceHelper pref = prefsHelper;
			pref.putString("dialup_inputPre", newPrefix);
			
			sendSettingsBroadcast("settings_type_ip_dial_num_change");
		}
	}
	
	/**给拨号前缀加括号*/
	static String wrapInParentheses(String originStr){
		// Example: "123" becomes "(123)"; a null input gives "(null)", because
		// StringBuilder.append writes null that way.
		return  new StringBuilder().append("(").append(originStr).append(")").toString();
	}
	
	/**
	 * <br/>
	 * 功能简述: 点击关于：意图跳转 <br/>
	 * 参数:@param view <br/>
	 * 返回类型：void
	 */
	public void onClickAbout(View view) {
		settingsIntent.setClass(DialupSetActivity.this, AboutActivity.class);
		DialupSetActivity.this.startActivity(settingsIntent);			
	}

	/**
	 * <br/>
	 * 功能简述: 点击声明：意图跳转:显示声明<br/>
	 * 参数:@param view <br/>
	 * 返回类型：void
	 */
	public void onClickStatement(View view) {
		settingsIntent.setClass(DialupSetActivity.this, StatementActivity.class);
		DialupSetActivity.this.startActivity(settingsIntent);			
	}
	/**
	 * <br/>
	 * 功能简述: 点击反馈：意图跳转，统计上报<br/>
	 * 参数:@param view <br/>
	 * 返回类型：void
	 */
	public void onClickFeedback(View view) {
		settingsIntent.setClass(DialupSetActivity.this, FeedbackActivity.class);
		//功能上报统计
		StatisiticUtil.functiontSatistics(this, "setting_feedback");
		DialupSetActivity.this.startActivity(settingsIntent);			
	}
	
	/**
	 * <br/>
	 * 功能简述: 点击分享 <br/>
	 * 参数:@param view <br/>
	 * 返回类型：void
	 */
	public void onClickShare(View view) {
		MarketActivityHelper.getInstance().onClickShare(this);
	}
	

	/**
	 * <br/>
	 * 功能简述:行为上报成功回调
	 *<br/> @param request 请求消息
	 *<br/> @param msgSend 处理结果
	 * <br/>返回类型：void
	 */
	@Override
	public void onSuccess(BusinessRequest request, Object msgSend) {
		// msgSend is cast without a type check, so it must be a BehaviorRecordResp. Any rtnCode
		// other than 0 shows nothing.
		final BehaviorRecordResp resBehaviorRecordResp = (BehaviorRecordResp) msgSend;
		if(resBehaviorRecordResp.rtnCode == 0){ //获得一次抽奖机会

			ToastUtil2.showShort("您获得了一次抽奖机会哦");
		}
	}

	/**
	 * <br/>
	 * 功能简述:请求失败回调
	 *<br/> @param request 请求消息
	 *<br/> @param errorMsgSend 处理结果
	 * <br/>返回类型：void
	 */
	@Override
	public void onError(BusinessRequest request, Object errorMsgSend) {	
		// Forwards the error unchanged, leaving its handling to BaseActivity.
		super.onError(request, errorMsgSend);
	}
	
	  @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	        super.onActivityResult(requestCode, resultCode, data);
	        // Passes the result to the SSO handler that the com.umeng.share social service has for
	        // this request code; when there is no such handler, only super handles the result.
	        UMSsoHandler ssoHandler = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL).getConfig()
	                .getSsoHandler(requestCode) ;
	        if (ssoHandler != null){
	            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
	        }
	    }
	  
	  /**
	   * 点击更新版本
	   * <br/>参数:@param v
	   * <br/>返回类型：void
	   */
	  public void onClickUpdateVer(View v) {
			// The statistic is reported before the network check, so it counts taps even when
			// offline. When a network is available, every tap creates a new UpdateChecker and
			// keeps it in versionUpdater.
			StatisiticUtil.functiontSatistics(DialupSetActivity.this,
					"setting_update_version");
			if (CommonUtil
					.isNetworkAvailable(this) == false) {
				CommonUtil.showToastInfo(
						R.string.error_nonet_again, DialupSetActivity.this);
			} else {
				versionUpdater = new UpdateChecker(DialupSetActivity.this, true);
			}
	}
}
