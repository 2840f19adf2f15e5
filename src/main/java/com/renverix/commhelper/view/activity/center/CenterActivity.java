/*
 * Runs the personal-centre screen, which shows login state, avatar, nickname, data-usage and bill
 * figures, and routes taps on business entries either to their pages or to a login first. Control
 * centres on the static loginState: refreshLoginState reads it on every resume, and
 * dispatchBusinessClick, openBusiness, startLogin and startFastLogin branch on it. onResume then
 * starts loads once per login through loadUserData, requests the market list and updates the flow
 * figures; replies come back through onSuccess and onError, which fill the views and the shared
 * UserData singleton. One Intent field is reused for nearly every launch, and login requests use
 * the tapped view id as request code, so onActivityResult can reopen that business after login.
 * Avatar editing chains album or camera results (11, 22) into a crop (33) whose bitmap is rounded
 * and saved under the phone number.
 */
package com.renverix.commhelper.view.activity.center;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.prinofen.Account;

import app.image.cache.PhotoHelper;

import com.b.a.telecom.BossApi;
import com.cmsc.cmmusic.common.model.ToneInfo2;
import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.R;
import com.renverix.commhelper.business.MarketActivityHelper;
import com.renverix.commhelper.business.MarketRequestManager;
import com.renverix.commhelper.business.NetProductService;
import com.renverix.commhelper.business.OneKeyLoginManager;
import com.renverix.commhelper.business.ColorPrintRequester;
import com.renverix.commhelper.market.AwardDbHelper;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.colorprint.CyCurBean;
import com.renverix.commhelper.bean.colorprint.Response.CurCyResponse;
import com.renverix.commhelper.bean.marketactivity.res.ResMarketList;
import com.renverix.commhelper.bean.marketactivity.res.param.ResMarketList_prmOut_data;
import com.renverix.commhelper.bean.netmonitor.res.UserProductRes;
import com.renverix.commhelper.bean.nickname.NickNameResp_Bean;
import com.renverix.commhelper.bean.theme.ThemeUtils;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.components.floatwindow.FloatWindowService;
import com.renverix.commhelper.components.floatwindow.LottorVisibleService;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.DateUtils;
import com.renverix.commhelper.util.GuideUtil;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.NetStateUtil;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.SceneUtil;
import com.renverix.commhelper.util.SharedPreferencesUtils;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.prinofen.PrinofenBussness;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.util.netmonitor.TrafficMonitoring;
import com.renverix.commhelper.util.netmonitor.ViewInfo;
import com.renverix.commhelper.util.ringtone.nationwide.NationRingtoneUtil;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.DialupSetActivity;
import com.renverix.commhelper.view.activity.bill.BillHistoryActivity;
import com.renverix.commhelper.view.activity.caiman.CaimanActivity;
import com.renverix.commhelper.view.activity.colorprint.BoxCyActivity;
import com.renverix.commhelper.view.activity.colorprint.MyCyActivity;
import com.renverix.commhelper.view.activity.contactbackups.ContactBackupsActivity;
import com.renverix.commhelper.view.activity.integralhall.IntegralhallActivity;
import com.renverix.commhelper.view.activity.mailbox.MailboxActivity;
import com.renverix.commhelper.view.activity.market.MarketActivity;
import com.renverix.commhelper.view.activity.multinumber.MultiNumberPass;
import com.renverix.commhelper.view.activity.mytheme.ThemeActivity;
import com.renverix.commhelper.view.activity.netmonitor.MyProgressView;
import com.renverix.commhelper.view.activity.netmonitor.NetBossActivity;
import com.renverix.commhelper.view.activity.netmonitor.NetFlowMainActivity;
import com.renverix.commhelper.view.activity.ringtone.NationwideRingBannerActivity;
import com.renverix.commhelper.view.activity.ringtone.RingToneActivity;
import com.renverix.commhelper.view.activity.sms.SmsZZLActivity;
import com.renverix.commhelper.view.activity.twocity.TwoCityActivity;
import com.renverix.commhelper.view.custom.ActivityTitle;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.LoadingDialog;
import com.renverix.commhelper.view.custom.PersonCenterItem;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * 个人中心
 */
public class CenterActivity extends BaseActivity {

	/**
	 * Static login code read from PhoneInfoUtils; only 10 counts as logged in, 11 and 12 lead to
	 * the login page, 13 to fast login, and any other value such as 0 takes no action in
	 * dispatchBusinessClick.
	 */
	public static int loginState=0;
	private Button loginButton; 
	private Button logoutButton; 
	private RelativeLayout userPortLayout; 
	private ImageView avatarView;
	private TextView phoneNumText; 
	private PersonCenterItem ringtoneItem;//彩铃
	private PersonCenterItem caiyinItem;//彩印
	private PersonCenterItem mail139Item;//139邮箱
	private PersonCenterItem dhtItem;//多号通
	private PersonCenterItem themeItem;//主题
	private PersonCenterItem moreItem;//更多业务
	private PersonCenterItem choiseSmsItem;
	private PersonCenterItem caimanItem;
	private PersonCenterItem twocityItem;
	private PersonCenterItem settingItem; //拨号设置
	private PersonCenterItem shareItem;//分享
	private PersonCenterItem mcloudItem;//通讯录备份
	private View marketPromptView; 
	private View lottorButtonView; 
	private View billButtonView; 
	private View flowView;  
	private View loginInfoView;
	private View billContentView;
	private View billOwnContentView;
	private View frameBgView; 
	private View marketView;
	private TextView surplusFlowText;//剩余流量
	private TextView productUsePro;//流量使用占比
	private View surplusFlowTitleView; 
    private MyProgressView progressView; 
    /**
     * Loads the user's product package list; its UserProductRes reply is handled in the default
     * branch of onSuccess.
     */
    private NetProductService dataLoader; 
	
	private LoginCallback loginCallback;  
	private ActivityTitle titleBar; 
	Context context;  
	private ColorPrintRequester flowLoader;

	TextView billText;//彩信账单
	TextView commonBillText;//普通账单
	private TextView printText;
	private TextView ringtoneText;

	private PopupWindow morePopup;
	/**
	 * Kept for the popup offset in the more-items click handler, which uses a quarter of its
	 * width.
	 */
	private Display display;

	private CommonDialog avatarDialog;
	CommonDialog nickNameDialog;
	/**
	 * Saved avatar image, named after the login phone number under the app path; created lazily in
	 * refreshLoginState or showAvatarDialog and nulled by logout2.
	 */
	private File avatarFile;
	private Bitmap avatarBitmap;
	/**
	 * Temporary file for album and camera images; deleted after a crop result is saved.
	 */
	File cropFile;
	//相册和拍照临时文件名
	private String tempFileName = "temp";
	String phoneNum;
	private LoadingDialog loadingDialog;
	/**
	 * Shared by nearly every launch in this class, so extras put for one target (account,
	 * Open_Activity_Type) stay set for later launches.
	 */
	private Intent intent;
	CommonDialog failDialog;
    /**
     * View id of the business that started the last fast login, stored before
     * OneKeyLoginManager.login is called.
     */
    int pendingId;
    UserData userData = UserData.getInstance();
    /**
     * Guards loadUserData so its requests run once per login; logout2 resets it so the next login
     * loads again.
     */
    private boolean dataLoaded = false;
    BusinessClickListener clickListener = new BusinessClickListener();
    /**
     * Created on first nickname request and reused afterwards.
     */
    private OneKeyLoginManager colorPrintHelper = null;
	// 获取好客集市相关信息Map
	private HashMap<String, ResMarketList_prmOut_data> marketDataMap; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set before any findViewById below, or every lookup returns null.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.center_activity_new);
		
		// Needs this activity as its context, so it is built here rather than at field
		// declaration.
		dataLoader = new NetProductService(this);
		context = this;
		// The cached market map is read from local storage first so the badges can show before the
		// network list arrives in onSuccess; a null filter passes straight to queryPresents.
		AwardDbHelper.getInstance();
		marketDataMap = AwardDbHelper.queryPresents(null);
        // One listener covers the profile actions (nickname, logout, bills, colour print text,
        // popup backdrop); business entries use clickListener instead.
        ProfileEditHelper editHelper = new ProfileEditHelper();
		titleBar = (ActivityTitle) findViewById(R.id.activityTitle);
		intent = new Intent(); 
		avatarView = (ImageView) findViewById(R.id.ivUserPort);
		loginButton = (Button) findViewById(R.id.btnLogin);
		
		phoneNumText = (TextView) findViewById(R.id.tvUserPhoneNum);
		phoneNumText.setOnClickListener(editHelper);
		userPortLayout = (RelativeLayout) findViewById(R.id.layoutUserPort);
		
		loginInfoView = findViewById(R.id.loginInfoLayout);
		billContentView = findViewById(R.id.billContentLayout);
		billOwnContentView = findViewById(R.id.billOwnContentLayout);
		billContentView.setOnClickListener(editHelper);
		billOwnContentView.setOnClickListener(editHelper);
		Display defaultDisplay = getWindowManager().getDefaultDisplay();
		ViewGroup.LayoutParams params = avatarView.getLayoutParams();
		// Taller screens get more space above the avatar: a height over 860 pixels gives a 40 dp
		// top margin, else 30 dp; the params are cast to MarginLayoutParams, so the avatar's
		// parent layout must supply margin params.
		if (defaultDisplay.getHeight() > 860) {
			((ViewGroup.MarginLayoutParams) params).topMargin = dpToPx(this, 40);
		}else {
			((ViewGroup.MarginLayoutParams) params).topMargin = dpToPx(this, 30);
		}
		avatarView.setLayoutParams(params);
		
		logoutButton = (Button) findViewById(R.id.logout);
		logoutButton.setOnClickListener(editHelper);
		
		ringtoneText = (TextView) findViewById(R.id.tv_modelringContext);
		ringtoneText.setOnClickListener(editHelper);
		
		printText = (TextView) findViewById(R.id.tv_modelcyContext);
		printText.setOnClickListener(editHelper);
		
		billText = (TextView) findViewById(R.id.tv_billContent);
		commonBillText = (TextView) findViewById(R.id.tv_commonBillContent);
		
		frameBgView = findViewById(R.id.frame_bg);
		frameBgView.setOnClickListener(editHelper);
		
		marketPromptView = findViewById(R.id.layoutMarketPrompt);
		marketPromptView.setOnClickListener(clickListener);
		
		lottorButtonView = findViewById(R.id.toLottorButton);
		lottorButtonView.setOnClickListener(clickListener);
		
		billButtonView = findViewById(R.id.toBillButton);
		billButtonView.setOnClickListener(editHelper);
		
		ringtoneItem = (PersonCenterItem) findViewById(R.id.ringtoneBusiness);
		caiyinItem = (PersonCenterItem) findViewById(R.id.caiyinBusiness);
		mail139Item=(PersonCenterItem) findViewById(R.id.mail139Business);
		dhtItem = (PersonCenterItem) findViewById(R.id.dhtBusiness);
		
		themeItem=(PersonCenterItem) findViewById(R.id.mThemeBusiness);
		marketView = findViewById(R.id.marketBusiness); 
		flowView = findViewById(R.id.flowBussiness); 
		surplusFlowText = (TextView) findViewById(R.id.surplusFlowTx); 
		productUsePro = (TextView)findViewById(R.id.tvProductUsePro);
		progressView = (MyProgressView) findViewById(R.id.net_progress);
		surplusFlowTitleView = findViewById(R.id.surplusFlowTitleTx);
		moreItem = (PersonCenterItem) findViewById(R.id.moreBusiness);
		
		ringtoneItem.setOnClickListener(clickListener);
		caiyinItem.setOnClickListener(clickListener);
		mail139Item.setOnClickListener(clickListener);
		dhtItem.setOnClickListener(clickListener);
		marketView.setOnClickListener(clickListener);
		moreItem.setOnClickListener(clickListener);
		flowView.setOnClickListener(clickListener);
		themeItem.setOnClickListener(clickListener);
		
		display = getWindowManager().getDefaultDisplay();
		// The more-items popup takes half the screen width; the height is left to its content.
		int w = display.getWidth() / 2;
		display.getHeight();

		View view = getLayoutInflater().inflate(
				R.layout.person_center_more_item_popup, null);
		morePopup = new PopupWindow(view, w, ViewGroup.LayoutParams.WRAP_CONTENT);
		// A transparent background drawable; the more-items click handler replaces it before each
		// show.
		ColorDrawable cd = new ColorDrawable(0x000000);
		morePopup.setBackgroundDrawable(cd);
		// 更多业务弹窗中的入口
		caimanItem =(PersonCenterItem) view.findViewById(R.id.caimanBusiness);
		choiseSmsItem=(PersonCenterItem) view.findViewById(R.id.choisesmsBusiness);
		twocityItem=(PersonCenterItem) view.findViewById(R.id.twocityBusiness);
		settingItem = (PersonCenterItem) view.findViewById(R.id.settingBusiness);
		shareItem = (PersonCenterItem) view.findViewById(R.id.shareBusiness);
		mcloudItem = (PersonCenterItem) view.findViewById(R.id.mcloudBusiness);
		caimanItem.setOnClickListener(clickListener);
		choiseSmsItem.setOnClickListener(clickListener);
		twocityItem.setOnClickListener(clickListener);
		settingItem.setOnClickListener(clickListener);
		shareItem.setOnClickListener(clickListener);
		mcloudItem.setOnClickListener(clickListener);
		
		// Runs before the first-open check below, which reads the login state through
		// PhoneInfoUtils.
		PhoneInfoUtils.checkIMSI();
		
		// On the first visit with network and no successful login, a fast login starts for the
		// login button id; any exception here is swallowed so the screen still opens.
		try {
			if (NetStateUtil.isNetworkAvailable(this)) {
				if (GuideUtil.isFirstOpenPersonCenter(context) && !PhoneInfoUtils.isLoginSuccess())
					startFastLogin(R.id.btnLogin);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Safe to call when no dialog was ever created; only a showing dialog is dismissed.
	 */
	public final void dismissLoadingDialog() {
		if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
			this.loadingDialog.dismiss();
		}
	}

	/**
	 * Queries the status of the login number through BossApi; the result goes to BalanceCallback,
	 * not to onSuccess.
	 */
	private void queryBalance() {
		dismissLoadingDialog();
		BossApi bossHolder = new BossApi(this);
		BalanceCallback queryListener = new BalanceCallback(this);
		bossHolder.queryMsisdnStatus(PhoneInfoUtils.getLoginPhoneNum(), queryListener);
	}

	private static int dpToPx(Context context, float dp) {
		// Adding 0.5 before the int cast rounds to the nearest pixel: 40 dp at density 2.0 gives
		// 80.5, cast to 80; 30 dp at density 1.5 gives 45.5, cast to 45.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	} 
	 
	@Override
	protected void onResume() {
		super.onResume();
		// The state must be refreshed first, since loadUserData, refreshFlowInfo and every later
		// tap depend on it.
		refreshLoginState();
		loadUserData();
		// This activity is cast to the result callback, so the list reply arrives in onSuccess
		// under request type 1051.
		MarketRequestManager.requestMarketList((BusinessHttp.ResultCallback) this);
		// Applies the locally cached map now; onSuccess applies it again when the fresh list
		// arrives.
		updateMarketEntries();
		refreshFlowInfo();
		
		// Marks the first visit as done, so the auto fast login in onCreate runs only once.
		GuideUtil.noFirstOpenCenter(this);
		
		// Theme icons and colours are applied on each resume, so a theme change made on another
		// screen shows when the user returns.
		ThemeUtils.setCenterIcon(ringtoneItem.getIcon(),
                caiyinItem.getIcon(),
                mail139Item.getIcon(),
                dhtItem.getIcon(),
                themeItem.getIcon(),
                moreItem.getIcon(),
				choiseSmsItem.getIcon(),
				caimanItem.getIcon(),
				twocityItem.getIcon(),
				mcloudItem.getIcon(),
				settingItem.getIcon()
				);
		ThemeUtils.setViewBackground(userPortLayout, "equip_infropic_bak_260");
		ThemeUtils.setTextColor(surplusFlowText, "blue");
		titleBar.applyTheme();
	}

	/**
	 * Repaints the flow and bill figures from the UserData cache without a network call; nothing
	 * changes while logged out.
	 */
	final void refreshFlowInfo() {
		if (PhoneInfoUtils.isLoginSuccess()) {
			// A negative remaining-flow value means no product data yet, so the texts keep their
			// current content.
			if (userData.getSupFlow() >= 0) {
				surplusFlowText.setText(TrafficMonitoring.convertTo_MB_GB_from_Long(userData.getSupFlow()));
				// A negative usage ratio shows the refresh prompt; otherwise 42.7 is shown as 42%
				// and drives the progress level.
				if (userData.getFloatProductUsePro() < 0) {
					productUsePro.setText("请刷新");
				} else {
				productUsePro.setText((int) userData.getFloatProductUsePro() + "%");
				progressView.setLevelImage((int) userData.getFloatProductUsePro());
				progressView.setProgress(userData.getFloatProductUsePro());
				}
				
			}
			/*
			 * 本月账单
			 */
			billText.setText(userData.getCurrentBill());
			/*
			 * 普通账单
			 */
			commonBillText.setText(userData.getCurrentCommonBill());
			MarketActivityHelper.getInstance().requestMarketRecordFor(this);
		}
	}

	@Override
	protected void onPause() 
	{
		super.onPause();
		// Closing the popup here keeps it from staying attached when the activity is no longer in
		// front.
		dismissPopup();
	}
	
	@Override
	public void onBackPressed() {
		// Back first closes an open popup and its backdrop; only a second press leaves the screen.
		if (morePopup != null && morePopup.isShowing()) {
			morePopup.dismiss();
			frameBgView.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}

	public static boolean isLoggedIn() {
		return loginState == 10;
	}

	public void onClickSetUserPort(View view) {
		// Only the logged-in state 10 may change the avatar; other states get a toast and stop.
		if (loginState != 10) {
			ToastUtil2.showShort(R.string.toast_LoginSucSetUserProt);
			return;
		}
		// Without an SD card the tap does nothing.
		if (PhotoHelper.isSdCardAvailable()) {
			showAvatarDialog(this);
		}
	}

	// 无网络时先处理免登录入口并提示，再按登录状态分发
	private void dispatchBusinessClick(int bnItemID) {
		// Offline, every tap except flow monitoring while logged in first goes through
		// handleBusinessClick; if that call handled the item (ringtone or flow while not logged
		// in) the method stops, otherwise a no-network toast shows and dispatch still goes on by
		// login state.
		if (!NetStateUtil.isNetworkAvailable(this)
				&& (bnItemID != R.id.flowBussiness || loginState != 10)) {
			if (!handleBusinessClick(bnItemID)) {
				return;
			}
			ToastUtil2.showShort(R.string.error_nonet_again);
		}
		// Example: logged out with state 12 and network, tapping the colour print item calls
		// startLogin, which opens LoginActivity with the colour print view id as request code.
		switch (loginState) {
			case 10:
				openBusiness(bnItemID);
				break;
			case 11:
			case 12:
				startLogin(bnItemID);
				break;
			case 13:
				startFastLogin(bnItemID);
				break;
			default:
				break;
		}
	}

   /**
    * Reads the login code from PhoneInfoUtils into the static field and rebuilds the login button,
    * logout button, info panel, name text and avatar to match it.
    */
   final void refreshLoginState() {
		// Defaults to the fast-login label; states 11 and 12 change it to the welcome label and
		// state 10 to the logout label, which decides the button layout further down.
		int loginStateBnItemID = R.string.strLoginFast;
		loginState = PhoneInfoUtils.getLoginSate();
		LogUtils.v("liam", "检查登录状态=checkLoginState()================" + loginState);
		switch (loginState) {
		case 11:
		case 12: 
			// Not logged in, so any avatar kept from the last session is dropped.
			avatarBitmap = null; 
			loginStateBnItemID = R.string.strLoginWelcome;
			PhoneInfoUtils.isShowFjBusiness();
			break;

		case 10: 
			PhoneInfoUtils.setShowFjBusiness(false);
			try {
				// Replaces a leftover not-logged-in text on the usage label with the refresh
				// prompt.
				if (productUsePro !=null && productUsePro.getText().toString().equals(getString(R.string.strNotLogin))) {
					productUsePro.setText("请刷新");
				}
				this.phoneNum = PhoneInfoUtils.getLoginPhoneNum();
				// The avatar file is decoded only when no bitmap is held; decodeFile gives null
				// for a missing file, which falls back to the default head image below.
				if (avatarBitmap == null) {
					if (this.avatarFile == null) {
						this.avatarFile = new File(CommonUtil.getAppPath(),
								this.phoneNum);
					}
					Uri uri = Uri.fromFile(this.avatarFile);
					avatarBitmap = BitmapFactory.decodeFile(uri.getPath());
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			loginStateBnItemID = R.string.strLogout;
			break;
 
		case 13: 
			avatarBitmap = null;
			PhoneInfoUtils.isShowFjBusiness();
			break;
		default:
			break;
		}
		// Logged in with no cached nickname, the phone number shows first and a nickname request
		// goes out; its reply replaces the text in onSuccess.
		if(10 == loginState) {
			String nickName = UserData.getInstance().getUserNickName();
			if(TextUtils.isEmpty(nickName)) {
				phoneNumText.setText(phoneNum);
				requestNickName("0", "");
			}else {
				phoneNumText.setText(nickName);
			}
		}else {
			phoneNumText.setText(null);
		}
		// Only the logout label shows the logout button and info panel; every other state shows
		// the login button with its label.
		if (loginStateBnItemID == R.string.strLogout) {
			loginButton.setVisibility(Button.GONE);
			logoutButton.setVisibility(Button.VISIBLE);
			loginInfoView.setVisibility(View.VISIBLE);
		} else {
			loginButton.setVisibility(Button.VISIBLE);
			logoutButton.setVisibility(Button.GONE);
			loginInfoView.setVisibility(View.GONE);
			loginButton.setText(loginStateBnItemID);
			
		}

		if (avatarBitmap != null) {
			avatarView.setImageBitmap(avatarBitmap); 
			avatarView.setBackgroundDrawable(null);
		} else {
			avatarView.setImageResource(R.drawable.headimage);
		}
	}
    
	/**
	 * Returns false when it has handled the tap itself and true when the caller should go on. Only
	 * ringtone and flow monitoring while not logged in are handled: ringtone opens the nationwide
	 * banner page if online, else toasts; flow monitoring opens its page even offline.
	 */
	boolean handleBusinessClick(int bnItemID) {
		boolean directBuss = false;
		// 未登录时彩铃和流量监控直接进入对应页面，不走登录
		if (bnItemID == R.id.ringtoneBusiness && loginState != 10 ) {// 彩铃
			// 判断有没有网络
			if (NetStateUtil.isNetworkAvailable(this)) {
				intent.setClass(this, NationwideRingBannerActivity.class);
				startActivity(intent);
			}else{
				ToastUtil2.showShort(R.string.error_nonet_again);
			}
		} else if (bnItemID == R.id.flowBussiness && loginState != 10) {
			//流量监控
			intent.setClass(this, NetFlowMainActivity.class);
			startActivity(intent);
		} else {
			directBuss = true;
		}
		return directBuss;
	}
	void startLogin(int bnItemID) { 
		// Assigns the static state through this; until refreshLoginState reads it again,
		// isLoggedIn returns false and dispatchBusinessClick does nothing for this state.
		this.loginState = 0;
		if (this.intent == null) {
			this.intent = new Intent();
		}
		// Ringtone and flow monitoring open their own pages without login; any other id becomes
		// the request code so onActivityResult can reopen it after login.
		if (handleBusinessClick(bnItemID)) {
			intent.setClass(this, LoginActivity.class);
			startActivityForResult(intent, bnItemID);
			
		} 
	}

	/**
	 * Routes every business entry, in the page and in the more-items popup; entries listed in the
	 * first group need a login check, the others launch or act directly.
	 */
	final class BusinessClickListener implements View.OnClickListener {
		@Override
		public final void onClick(View v) {
			switch (v.getId()) {
				case R.id.marketBusiness: 
				case R.id.layoutMarketPrompt:
				case R.id.ringtoneBusiness:
				case R.id.caimanBusiness: 
				case R.id.caiyinBusiness:
				case R.id.dhtBusiness:
				case R.id.twocityBusiness:
				case R.id.toLottorButton:
				case R.id.flowBussiness:
				case R.id.mcloudBusiness:
					dispatchBusinessClick(v.getId());
					return;
				// Mailbox and theme open without any login or network check.
				case R.id.mail139Business://139邮箱
					
					 	intent.setClass(context, MailboxActivity.class);
					 	break;
				case R.id.mThemeBusiness://主题
					 	intent.setClass(context, ThemeActivity.class);
					 	break;
				 
				case R.id.moreBusiness:
					// Toggles the popup; the backdrop view shows with it, so a tap outside lands
					// on the backdrop, whose click closes the popup.
					if (morePopup != null) {
						if (morePopup.isShowing()) {
							morePopup.dismiss();
							frameBgView.setVisibility(View.GONE);
						} else {
							morePopup.setFocusable(false);
							morePopup.update();
							morePopup.setBackgroundDrawable(new BitmapDrawable());
							morePopup.setOutsideTouchable(false);
							// Centred on the screen and shifted right by a quarter of the width.
							morePopup.showAtLocation(moreItem, Gravity.CENTER, display.getWidth()/4, 0);
	
							frameBgView.setVisibility(View.VISIBLE);
						}			
					}
					return;
				case R.id.choisesmsBusiness:
					intent.putExtra("Open_Activity_Type", "OPEN_ACTIVITY_ToSms");
					intent.setClass(CenterActivity.this, SmsZZLActivity.class);	
					break;
				case R.id.shareBusiness://分享
					// The popup closes before sharing so it does not stay over the share flow.
					if (morePopup != null && morePopup.isShowing()) {
						morePopup.dismiss();
						frameBgView.setVisibility(View.GONE);
					}
					MarketActivityHelper.getInstance().onClickShare(CenterActivity.this);
					return;
				case R.id.settingBusiness://拨号设置
					intent.setClass(CenterActivity.this, DialupSetActivity.class);
					break;
				default:
					break;
			}
			startActivity(intent); 
		}
	}

	/**
	 * Opens the page for a business once logged in; the login number rides along as the account
	 * extra. The login button id only refreshes the login state, and an unknown id returns without
	 * a launch.
	 */
	final void openBusiness(int bnItemID) {
		intent.putExtra("account", phoneNum); 
		switch (bnItemID) { 
			case R.id.btnLogin:
				refreshLoginState();
				return;
			case R.id.ringtoneBusiness:
				intent.setClass(CenterActivity.this, RingToneActivity.class); //彩铃入口进行跳转
				break;
			case R.id.caiyinBusiness: 
				intent.setClass(CenterActivity.this, BoxCyActivity.class);	
				break;
			case R.id.mail139Business://邮箱
				intent.setClass(context, MailboxActivity.class);
				StatisiticUtil.functiontSatistics(context,"mail_enter_from_center");
				break;
			case R.id.dhtBusiness:
				intent.setClass(CenterActivity.this, MultiNumberPass.class);
				break;
			case R.id.flowBussiness:
				intent.setClass(CenterActivity.this, NetBossActivity.class);//流量监控页面
				break;
			case R.id.marketBusiness://好客集市
				intent.setClass(CenterActivity.this, IntegralhallActivity.class);
				break; 
			case R.id.layoutMarketPrompt:
			case R.id.toLottorButton:
				intent.setClass(CenterActivity.this, MarketActivity.class);
				break;
			case R.id.caimanBusiness:
				intent.setClass(CenterActivity.this, CaimanActivity.class);
				break;
			case R.id.twocityBusiness:
				intent.setClass(CenterActivity.this, TwoCityActivity.class);
				break;
			case R.id.mcloudBusiness://通讯录备份
				intent.setClass(CenterActivity.this, ContactBackupsActivity.class);
				break;
			default:
				return;
		}
		startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtils.d("liam", "图片保存的位置==========" + avatarFile);
		LogUtils.d("liam", "resultCode响应码=========" + resultCode);
		LogUtils.d("liam", "requestCode请求码=========" + requestCode);
		LogUtils.d("liam", "data=========" + data);
		Bundle bundle = null;
		// Cancelled or failed results are ignored entirely, including avatar steps.
		if (resultCode == Activity.RESULT_OK) {
			// Any successful result, login or image, counts as a daily login for the market
			// helper.
			MarketActivityHelper.getInstance().onDailyLogin(this);
			// Only the view IDs listed below reopen their business after login. Other codes just get
			// the daily-login call.
			switch (requestCode) {
			// Login from the login button only repaints the flow figures, since loadUserData and
			// refreshLoginState run on the next resume.
			case R.id.btnLogin: 
				refreshFlowInfo();
				break;
			case R.id.flowBussiness:
			case R.id.ringtoneBusiness: 
			case R.id.caiyinBusiness:
			case R.id.dhtBusiness:
			case R.id.marketBusiness:
			case R.id.caimanBusiness:
			case R.id.twocityBusiness:
				openBusiness(requestCode);
				break;
			case R.id.ivUserPort: 
				showAvatarDialog(this);
				break;
			// Album result: its content URI goes to the crop step.
			case 11:
				//来自相册
				if (data != null && data.getData() != null) {
					LogUtils.d("liam", "data.getData()=========" + data.getData());
					cropImage(data.getData());
				}
				break;
			// Camera result: the picture is read from cropFile, so nothing is done when that file
			// is absent.
			case 22:
				//来自拍照
				if (cropFile != null && cropFile.exists()) {
					Uri uri = Uri.fromFile(cropFile);
					cropImage(uri);
				}
				break;
			// Crop result: because cropImage asks for returned data, the bitmap arrives as the
			// data parcelable in the extras.
			case 33: 
				if (data == null || (bundle = data.getExtras()) == null) {
					break;
				}
				Bitmap avatarBitmapTemp = (Bitmap) bundle.getParcelable("data");
				if (avatarBitmapTemp == null) {
					break;
				}

				// The source bitmap is recycled once the rounded copy exists, so only avatarBitmap
				// may be used after this line.
				avatarBitmap = ViewInfo.GetRoundedCornerBitmap(avatarBitmapTemp);
				avatarBitmapTemp.recycle();
				if (avatarBitmap == null) {
					break;
				}
				// avatarFile is set by showAvatarDialog, which runs before any image step, so the
				// old avatar is replaced on disk.
				if (avatarFile.exists()) {
					avatarFile.delete();
				}
				FileOutputStream fos = null;
				try {
					fos = new FileOutputStream(avatarFile);
					// PNG keeps the rounded corners transparent; the quality value of 100 is
					// ignored by PNG.
					avatarBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
					fos.close();
				} catch (Exception e) {
					e.printStackTrace();
					LogUtils.e("liam", "保存图片异常=====" + e.toString());
				} finally {
					if (fos != null) {
						try {
							fos.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					// The temporary file is removed whether or not the save worked.
					if (cropFile != null) {
						cropFile.delete();
					}
				}
				avatarView.setImageBitmap(avatarBitmap);
				avatarView.setBackgroundDrawable(null);
				break;
			default:
				break;
			}

		}
	}

	/**
	 * Despite the name, this only starts a login: state 13 uses fast login, 11 and 12 the login
	 * page, both only with network; state 10 does nothing.
	 */
	public void onClickLogout(View v) {
		switch (loginState) {
		case 13:
			if (NetStateUtil.isNetworkAvailableShowToast(this))
				startFastLogin(R.id.btnLogin);
			break;
		case 11:
		case 12:
			if (NetStateUtil.isNetworkAvailableShowToast(this)) {

				startLogin(R.id.btnLogin);

			}
			break;
		default:
		}

	}

	/**
	 * Clears the session: local fields, saved login code, flow texts, item descriptions,
	 * PhoneInfoUtils login, UserData and the app-wide initialized flag.
	 */
	public final void logout2() {
		 //清除数据
		dataLoaded = false;
		avatarBitmap = null;
		avatarFile = null;
		phoneNum = null; 
		printText.setVisibility(View.GONE);
		ringtoneText.setVisibility(View.GONE);
		// With no IMSI the saved state is 12 (login page next time), otherwise 13 (fast login next
		// time).
		if (TextUtils.isEmpty(PhoneInfoUtils.getImsi()))
			saveLoginState(12);
		else
			saveLoginState(13);
		productUsePro.setText(R.string.strNotLogin);
		progressView.setProgress(0.0F);
		surplusFlowTitleView.setVisibility(View.GONE);
		surplusFlowText.setText("");
		ringtoneItem.setEditVisible(false);
		//将彩铃描述换成彩铃项目介绍
		ringtoneItem.setDesc("发现，分享你的音乐生活");
		caiyinItem.setEditVisible(false);
		//将彩印项目描述换成彩印项目介绍
		caiyinItem.setDesc("通话秀秀，幸福AND甜蜜");
		PhoneInfoUtils.logout();
		CommonUtil.showToastInfo(R.string.strLogOutSucceed, this);
		// Runs after PhoneInfoUtils.logout so the refreshed view reads the new saved state.
		refreshLoginState();//刷新登录状态
		UserData.getInstance().clearUserData(); 
		//退出飞信账号
		if(Account.isOnline()) {
			LogUtils.d("noah", "prinofen logout");
			PrinofenBussness.getPrinofenBussness(CommHelperApp.appContext).getEngine().logout();
		}
		
		if(CommHelperApp.initialized) {
			CommHelperApp.initialized = false;
		}
	}
 
	/**
	 * Updates the static field and persists the code so the next getLoginSate call returns it.
	 */
	private static void saveLoginState(int loginState2) {
		loginState = loginState2;
		PhoneInfoUtils.saveLoginSate(loginState2);
	}

	/**
	 * Creates the avatar and temp files and the chooser dialog lazily; the dialog is built once
	 * and reused, so its listener keeps the first activity passed in.
	 */
	private void showAvatarDialog(Activity activity) {
		if (avatarFile == null) {
			avatarFile = new File(CommonUtil.getAppPath(), phoneNum);
		}
		if(cropFile==null){
			cropFile = new File(CommonUtil.getAppPath(), tempFileName);
		}
		if (avatarDialog == null) {
			avatarDialog = new CommonDialog(activity);
			avatarDialog.setTitleText("设置头像...");
			avatarDialog.setItems(new String[] { "相册", "拍照" });
			avatarDialog.setDialogListener(new AvatarDialogListener(this, activity));
		} 
			avatarDialog.show();
		
	}

    /**
     * Asks the system crop action for a square 100 by 100 image returned inline; the result comes
     * back with request code 33.
     */
    private void cropImage(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1); // 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 100);// 输出图片大小
        intent.putExtra("outputY", 100);
		intent.putExtra("return-data", true);
	
        startActivityForResult(intent, 33);
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	getMenuInflater().inflate(R.menu.menu_center_activity, menu);
    	return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	int id = item.getItemId();
    	switch(id){
    	// Clears the saved login flag before calling PhoneInfoUtils.quit; the log line reads the
    	// flag back right after it is set.
    	case R.id.quit:
    		// The prinofen login flag is cleared before quitting.
    		SharedPreferencesUtils.getInstance(this).submitBoolean("prinofen_is_login", false);
    		LogUtils.i("**noah**", "----CenterActivity登录状态----"+String.valueOf(SharedPreferencesUtils.getInstance(this).getValueBoolean("prinofen_is_login")));
    		PhoneInfoUtils.quit();
    		break;
    	default:
    	}
    	return true;
    }
    
    /**
     * 快速登录
     */
     private void startFastLogin(int runnableID) {
    	 
    	// Records the target id first, then reuses one LoginStateHandler for every fast login.
    	this.pendingId = runnableID;
    	if(loginCallback == null) {
    		loginCallback = new LoginStateHandler(this);
    	}
    	OneKeyLoginManager.login(this, runnableID, loginCallback);
    }

	// 快速登录失败时提示，并在需要登录的业务上弹出对话框
	void onFastLoginFailed(int bnItemID) {
		// The failure toast always shows; the dialog only for items that handleBusinessClick did
		// not already open.
		ToastUtil2.showShort(R.string.toast_FastLogin_Fail);
		if (handleBusinessClick(bnItemID)) {
			if (failDialog == null) {
				// Built once and reused; later failures show the same dialog.
				failDialog = new CommonDialog(this);
				failDialog.setTitleResId(R.string.dialogTitle_NotFj)
						.setMessageRes(R.string.toast_userLogin_FJ)
						.setLeftButtonResValue(R.string.sure)
						.setRightButtonRes(R.string.btn_DialogPassLogin)
						.setCheckBoxText(R.string.str_cb_NotFJ)
						.setDialogListener(new FjBusinessDialogListener(this));
			}
			failDialog.show();
			refreshLoginState();
		}
	}

	// 加载用户信息，如果是登录的情况下
	final void loadUserData() {
		// Runs only with network, a successful login and no earlier load in this session, then
		// marks the load done so onResume does not repeat it.
		if (CommonUtil.isNetworkAvailable(this) && 
				!dataLoaded && PhoneInfoUtils.isLoginSuccess()) {
			String phoneNum = PhoneInfoUtils.getLoginPhoneNum();
			// Ringtone data is fetched only when the cache marks it valid and not recorded as
			// unopened; the colour print query follows the same rule.
			if (userData.isValidRingTone() && !userData.notOpenRingTone()) {
				checkRingtoneOpen(phoneNum);
			}
			if (userData.isValidPrint() && !userData.notOpenPrint()) {
				loadFlowBalance(phoneNum);
			}
			queryBalance();
			surplusFlowTitleView.setVisibility(View.VISIBLE);
			dataLoader.loadUserProducts(phoneNum, false);
			MarketActivityHelper.getInstance().requestMarketRecordFor(this);
			dataLoaded = true;
		}
	}

	// 显示默认彩铃，列表为空时提示去设置
	void onDefaultCrbtLoaded(List list) {
		// The first tone in the list is shown as the default; an empty or null list shows the
		// prompt to set one, with tag set_ring.
		if (list != null && list.size() > 0) {
			showRingtone(((ToneInfo2) list.get(0)).getToneName(), "show_data");
		} else {
			showRingtone(getString(R.string.please_get_from_service), "set_ring");
		}
	}
     
	/**
	 * The tag kept on the text view records which kind of text is shown; a null text leaves the
	 * item unchanged.
	 */
	void showRingtone(String text, String tag) {
		if (ringtoneItem == null || text == null) return;
		ringtoneItem.setEditVisible(true);
		ringtoneText.setTag(tag);
		ringtoneItem.setDesc(text.trim());
	}

	private void showPrint(String text, String tag) {
		// A not_open tag returns early, so the item keeps its previous description and stays
		// uneditable.
		if (caiyinItem == null || text == null || "not_open".equals(tag)) return;
		caiyinItem.setEditVisible(true);
		printText.setTag(tag);
		caiyinItem.setDesc(text.trim());
	}

	/**
	 * Expects morePopup to exist, which onCreate guarantees; the backdrop is hidden even when the
	 * popup was already closed.
	 */
	private void dismissPopup() {
		if (morePopup.isShowing()) 
			morePopup.dismiss();
		frameBgView.setVisibility(View.GONE);
	}
	
	/**
	 * A manual refresh: unlike loadUserData it skips the dataLoaded guard and the validity checks,
	 * so it always requests again when online and logged in.
	 */
	public void onClickTitleRight(View v) {
		if (NetStateUtil.isNetworkAvailableShowToast(this) && PhoneInfoUtils.isLoginSuccess()) {
			String phoneNum = PhoneInfoUtils.getLoginPhoneNum();
			if (!userData.notOpenRingTone()) {
				checkRingtoneOpen(phoneNum);
			} 
			if (!userData.notOpenPrint()) {
				loadFlowBalance(phoneNum);
			}
			queryBalance();
			dataLoader.loadUserProducts(phoneNum, false);
		}
	}
	
	/**
	 * Maps market keys to badges: 4 or 6 for flow, 1 or 5 for ringtone, 2 for colour print unless
	 * print is already open, 3 for multi-number, and 7 or 8 for the market prompt. An empty map
	 * returns early, leaving badges as last set.
	 */
	private void updateMarketEntries() {
		if (marketDataMap == null || marketDataMap.size() <= 0) {
			return;
		}
			/* 
			 * 流量好客集市
			 */
			if (marketDataMap.containsKey("4") || marketDataMap.containsKey("6")) {
				findViewById(R.id.ivflowMarket).setVisibility(View.VISIBLE); //流量监控
			} else {
				findViewById(R.id.ivflowMarket).setVisibility(View.GONE);
			}
			/* 
			 * 彩铃好客集市
			 */
			if (marketDataMap.containsKey("1") || marketDataMap.containsKey("5")) {
				ringtoneItem.setMarketVisible(true);
			} else {
				ringtoneItem.setMarketVisible(false);
			}
			
			/*
			 * 彩印好客集市
			 */
			if (marketDataMap.containsKey("2") && !UserData.getInstance().isOpenPrint()) {
				caiyinItem.setMarketVisible(true);
			} else {
				caiyinItem.setMarketVisible(false);
			}
			
			/*
			 * 多号通 
			 */
			if (marketDataMap.containsKey("3")) {
				dhtItem.setMarketVisible(true);
			} else {
				dhtItem.setMarketVisible(false);
			}
			/*
			 * 福利广播与大转盘 
			 */
			if (marketDataMap.containsKey("7") || marketDataMap.containsKey("8")) {
				marketPromptView.setVisibility(View.VISIBLE);
			} else {
				marketPromptView.setVisibility(View.GONE);
			}
		
	}

// 查询回调方法
	@Override
	public void onSuccess(BusinessRequest br, Object obj) { 
		// Ringtone replies of types 4 and 10 need no work here; their failures are handled in
		// onError.
		switch (br.reqTypeInt) {
		case 4:
		case 10:
			break;
		case 205: // 查询当前彩印
			CurCyResponse cysb = (CurCyResponse) obj;
			LogUtils.d("emma", "onSuccess()===" + cysb.getResult());
			if (cysb.isSuccess()) {
				// Success sets operate_print to 0 and shows the global colour print, or the
				// not-set text when there is none.
				CyCurBean globalCy = SceneUtil.selGlobalPlayPrint(cysb);
				userData.setOperate_print("0");
				if (globalCy == null) {
					showPrint(getString(R.string.strNotSetGlobalPrint),
							"not_set_all");
				} else {
					showPrint(globalCy.getCyContent(),
							"show_data");
					printText.requestFocus();
				}
				printText.setVisibility(View.VISIBLE);

			} else if ("300011".equals(cysb.getResult())) {
				userData.setOperate_print("2");
				showPrint(getString(R.string.strUnOpenPrint), "not_open");
			} else {
				CommonUtil.showToastInfo(cysb.getErrorMsg(), context);
				showPrint(getString(R.string.refreshTitile), "is_fresh");
			}
			// Colour print state feeds the badge rule for key 2, so the badges are refreshed after
			// each reply.
			updateMarketEntries();
		break;
		case 1051: // 好客集市列表
			ResMarketList response = (ResMarketList) obj;
			// A list is stored, the lottery service is started and the map is reloaded from
			// storage; the date is saved even when prmOut is null.
			if (response.prmOut != null) {
				AwardDbHelper.getInstance();
				AwardDbHelper.replacePresents(response.prmOut.data);
				LottorVisibleService.startLottorService(this);
				if (marketDataMap != null) marketDataMap.clear();
				AwardDbHelper.getInstance();
				marketDataMap = AwardDbHelper.queryPresents(null);
				updateMarketEntries();
			}
			PreferenceHelper.getInstance();
			PreferenceHelper.putString("market_list_insert_date", DateUtils.getToday());
			break;
		default:
			// Other request types are told apart by result class; a product reply breaks out here,
			// so the nickname check below runs only for other classes.
			if (UserProductRes.class.equals(br.classResult)) {
	            // 获取用户产品包列表
	            UserProductRes userProResponse = (UserProductRes) obj;
	            if (userProResponse.prmOut != null
	                    && !ListUtils.isEmpty(userProResponse.prmOut.items)) {
	                UserData.getInstance().setUserFlowProduct(userProResponse);
	                long floatProductSum = TrafficMonitoring
	                        .getSumFlow(userProResponse.prmOut.items);// 总流量
	                float proUsePro = TrafficMonitoring
	                        .getFromatUserPro(userProResponse.prmOut.yd_sum,
	                                floatProductSum); // 流量使用比例
	                // The ratio is capped at 1, then scaled to percent when the total is not
	                // negative. Example: total 1000 and used 250 with a ratio of 0.25 gives 25,
	                // shown as 25%, and remaining flow 750.
	                proUsePro = proUsePro > 1 ? 1 : proUsePro;
	                if (floatProductSum > -1) {
	                    proUsePro *= 100;
	                }
	                progressView.setLevelImage((int) proUsePro);
	                progressView.setProgress(proUsePro);
	                userData.setSupFlow(floatProductSum
	                        - userProResponse.prmOut.yd_sum);// 剩余流量
	                userData.setFloatProductUsePro(proUsePro);

	                surplusFlowText
	                        .setText(TrafficMonitoring
	                                .convertTo_MB_GB_from_Long((userData.getSupFlow())));
	                productUsePro.setText(((int) proUsePro) + "%");
	            } else if (userProResponse.prmOut == null) {
	                productUsePro.setText("请刷新");
	            } else {
	                productUsePro.setText("无套餐");
	            }
	            break;
			}
			if (NickNameResp_Bean.class.equals(br.classResult)) {
				NickNameResp_Bean nickbean = (NickNameResp_Bean) obj;
				// Only a non-empty nickname replaces the shown text and the cache.
				if(nickbean!=null&& nickbean.prmOut!=null&& !TextUtils.isEmpty(nickbean.prmOut.nickname))
				{			phoneNumText.setText(nickbean.prmOut.nickname);
					UserData.getInstance().setUserNickName(nickbean.prmOut.nickname);
				}
			}
			break;
		}
	}
	
	/**
	 * 以当前登录号码发起昵称请求
	 */
	final void requestNickName(String operType, String value) {
		// Reuses one helper for every nickname request; the login number is read at call time.
		if(colorPrintHelper == null) {
			colorPrintHelper = new OneKeyLoginManager(this);
		}
		colorPrintHelper.requestNickname(operType, PhoneInfoUtils.getLoginPhoneNum(), value);
	}
    
	
	@Override
	public void onError(BusinessRequest br, Object obj) {
		switch (br.reqTypeInt) {
		// Failed ringtone and colour print queries show the refresh text on their items.
		case 4:
			showRingtone(getString(R.string.refreshTitile), "is_fresh");
			break;
		case 10:
			showRingtone(getString(R.string.refreshTitile), "is_fresh");
			break;
		case 205:
			showPrint(getString(R.string.refreshTitile), "is_fresh");
			break;
		default:
			if (UserProductRes.class.equals(br.classResult)) {
	            try {
					// A failed product load only swaps a leftover not-logged-in text for the
					// refresh prompt; other texts are left.
					if (productUsePro.getText().toString().equals(getString(R.string.strNotLogin))) {
						productUsePro.setText("请刷新");
					}
	            } catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		}
	}

	private void loadFlowBalance(String phoneNum) {
		// Queries the current colour print for the login number, read again here, rather than the
		// argument; a null argument still skips the query.
		if (phoneNum == null) return;
		if (flowLoader == null) {
            flowLoader = new ColorPrintRequester(context);
		}
		flowLoader.queryCurrentCySilently(PhoneInfoUtils
				.getLoginPhoneNum());
	}
 

	private void checkRingtoneOpen(String phoneNum) {
		if (phoneNum == null) return;
		// An open ringtone service goes straight to the default-tone query; otherwise an open
		// check runs first through RingtoneOpenCallback.
		boolean isOpen = userData.isOpenRingTone();
		if (isOpen) {
			loadDefaultCrbt();
		} else {
			NationRingtoneUtil.crbtOpenCheck(this, null, new RingtoneOpenCallback(this));
		}
	}

	/**
	 * 查询彩铃业务，获取全局彩铃
	 */
	final void loadDefaultCrbt() {
		// The result arrives in RingtoneListCallback, not in onSuccess.
		NationRingtoneUtil.getDefaultCrbt(this, null,
				new RingtoneListCallback(this));
	}
	
	final class ProfileEditHelper implements View.OnClickListener {
		final CenterActivity activity = CenterActivity.this;

		@Override
		public final void onClick(View v) {
			switch (v.getId()) {
			case R.id.tvUserPhoneNum:// 编辑用户名
				// A new dialog is built on every tap, so stale input never carries over; confirm
				// and request use separate listeners.
				nickNameDialog = new CommonDialog(CenterActivity.this);
				nickNameDialog.setInputHint("请输入昵称,最多可输入8个汉字");
				nickNameDialog.setupInput();
				nickNameDialog.setLeftButtonResValue(R.string.sure);
				nickNameDialog.setRightButtonRes(R.string.cenal);
				nickNameDialog.setTitleText("昵称修改");
				nickNameDialog.centerTitle();
				nickNameDialog.setLeftButtonListener(new NicknameConfirmListener(this));
				nickNameDialog.setVoiceSearchListener(new NicknameRequestListener(this));
				nickNameDialog.setInputText("");
				nickNameDialog.show(); 
				break;
			case R.id.logout:// 退出登录
				// Logout also zeroes saved float-window usage and stops that window after the
				// session is cleared.
				logout2();
				CommHelperApp.initialized = false;
				FloatWindowService.saveUsage(0L, 0L, null);
				FloatWindowService.stopFloatWindow(CenterActivity.this);
				break;
			case R.id.billContentLayout:
			case R.id.billOwnContentLayout:
			case R.id.toBillButton:

				intent.setClass(CenterActivity.this, BillHistoryActivity.class);
				startActivity(intent);
				break;
			case R.id.tv_modelcyContext:
				// Both branches open MyCyActivity, so the condition only decides which branch
				// runs.
				if (NetStateUtil.isNetworkAvailableShowToast(CenterActivity.this) && 
						printText.getText().equals(getString(R.string.strUnOpenPrint))) {
					intent.setClass(CenterActivity.this, MyCyActivity.class);
					startActivity(intent);
				}else{
					intent.setClass(CenterActivity.this, MyCyActivity.class);
					startActivity(intent);
				}
				break;
			case R.id.frame_bg:
				dismissPopup();
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * 登录结果回调
	 */
	public interface LoginCallback {
		
		/**
		 * Reports the outcome of a login started with a request code, with a result code and a
		 * token.
		 */
		void onResult(int requestCode, int resultCode, String token);
		
	}

}
