/*
 * Builds and drives the right-hand sliding menu of a TabHostActivity. createSlidingMenu inflates
 * the menu, binds its views, seeds the switches from preferences and user data, and attaches
 * listeners, so it must run before any method that touches those views. refreshLoginState renders
 * the login area from the stored login state code, and it runs again on account changes,
 * fast-login failure and login results. The static loginState mirrors the persisted state for all
 * instances. Avatar editing runs from the picker dialog to result code 11 or 22, then to crop
 * request 33, whose bitmap is rounded and saved in a file named after the login number.
 */
package com.renverix.commhelper.view.activity.center.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.image.cache.PhotoHelper;

import cn.com.prinofen.Account;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.R;
import com.renverix.commhelper.business.MarketActivityHelper;
import com.renverix.commhelper.business.OneKeyLoginManager;
import com.renverix.commhelper.business.RingtoneService;
import com.renverix.commhelper.business.SceneModeDao;
import com.renverix.commhelper.bean.EnterpriseUserData;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.multinumber.ResMultiNumChooseNum_date_subMsisdn;
import com.renverix.commhelper.bean.multinumber.ResMultiNumState_MinorInfo;
import com.renverix.commhelper.bean.theme.ThemeManager;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.components.floatwindow.FloatWindowService;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.GuideUtil;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.NetStateUtil;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.SharedPreferencesUtils;
import com.renverix.commhelper.util.prinofen.PrinofenBussness;
import com.renverix.commhelper.util.netmonitor.ViewInfo;
import com.renverix.commhelper.view.activity.DialupSetActivity;
import com.renverix.commhelper.view.activity.TabHostActivity;
import com.renverix.commhelper.view.activity.center.CenterActivity;
import com.renverix.commhelper.view.activity.center.listener.CenterActionListener;
import com.renverix.commhelper.view.activity.center.LoginActivity;
import com.renverix.commhelper.view.activity.center.MyCenterActivity;
import com.renverix.commhelper.view.activity.colorprint.CyCustomActivity;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.ToastUtil2;
import com.slidingmenu.lib.SlidingMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 *侧边栏 滑动菜单实现
 */
@SuppressWarnings("deprecation")
public final class CenterDrawer implements View.OnClickListener, TabHostActivity.TabSwitchListener,
		TabHostActivity.ActivityResultListener, CenterActionListener,
		CyCustomActivity.PrintListener {

	/**
	 * Activity the menu attaches to and that launches and receives every intent; package-visible
	 * so the listener classes can reach it.
	 */
	final Activity hostActivity;
	private Activity parentActivity;

	/**
	 * Shared with the listener classes, which write the same keys this class reads, for example
	 * "dialup_isIpDial".
	 */
	PreferenceHelper preferences = PreferenceHelper.getInstance();

	private boolean hasLoggedIn = false;
	private Intent launchIntent;
	private RelativeLayout quitLayout;
	private TextView versionText;
	private TextView integralText; // 用户积分
	MyCenterActivity centerActivity;
	private ImageView userPortrait; // 用户头像
	private TextView userPhoneNumText; // 用户的电话号码
	private RelativeLayout themeSettingsLayout;// 主题设置布局
	private RelativeLayout sceneSettingsLayout;// 情景模式
	private TextView currentSceneText;// 当前情景模式
	private TextView currentThemeText;//当前皮肤
	private Button loginButton, logoutButton;// 登录和退出登录按钮
	public LinearLayout groupEquipmentSwitch; // 设备开关布局
	private LinearLayout ipDialSwitchLayout,
			smsRemindSwitchLayout; // IP拨号和短信提醒布局
	private CheckBox groupEquipmentCheckBox;
	CheckBox ipDialCheckBox;
	CheckBox smsRemindCheckBox;
	private TextView ipDialNumText;

	private UserData userData = UserData.getInstance();
	private List<ResMultiNumState_MinorInfo> minorInfos = new ArrayList<ResMultiNumState_MinorInfo>();

	SlidingMenu slidingMenu;

	/**
	 * Cached avatar bitmap; refreshLoginState decodes from disk only while this is null, so logout
	 * nulls it and the next account's file is loaded.
	 */
	private Bitmap userAvatar; // 用户头像
	/**
	 * Avatar file in the app path, named after the login number; created lazily and reset on
	 * logout.
	 */
	private File avatarFile; // 用户头像文件
	/**
	 * Scratch file named "temp"; result 22 crops from it, and the crop result handler deletes it
	 * after saving.
	 */
	File tempAvatarFile; // 编辑头像 临时文件
	private LinearLayout loginLayout;
	private View loginInfoLayout;// 登录后的用户信息布局
	private String tempFileName = "temp";
	String loginPhoneNum; // 当前登录号码
	private TextView closeDrawerText;

	private OneKeyLoginManager oneKeyLoginManager = null;
	private CenterActivity.LoginCallback loginCallback;

	private ArrayList<ResMultiNumChooseNum_date_subMsisdn> chosenNumbers = new ArrayList<ResMultiNumChooseNum_date_subMsisdn>();
	private ArrayList<String> cachedNumbers = new ArrayList<String>();
	private ArrayList<String> cachedTexts = new ArrayList<String>();

	private RingtoneService colorRingRequester; // 彩铃请求
	int loginRequestCode;
	CommonDialog nicknameDialog; // 修改昵称Dialog

	private CommonDialog avatarDialog; // 修改头像Dialog
	CommonDialog fastLoginFailDialog; // 快速登录失败Dialog

	/**
	 * Last known login state code, shared by all instances; 10 is the logged-in case throughout
	 * this class, and 11, 12 and 13 are logged-out variants.
	 */
	public static int loginState = 0; // 登陆状态

	public CenterDrawer(Activity activity, Activity parentActivity) {
		this.hostActivity = activity;
		this.parentActivity = parentActivity;
		colorRingRequester = new RingtoneService(activity);
		// The casts below throw ClassCastException unless the host is a TabHostActivity; the host
		// then routes activity results to onResult.
		PhoneInfoUtils.observer.add(this);
		((TabHostActivity) activity).setActivityResultListener(this);
		((TabHostActivity) activity).setTabSwitchListener(this);
	}

	/**
	 * 设置centerActivity
	 */
	public final void setCenterActivity(MyCenterActivity centerActivity) {
		this.centerActivity = centerActivity;
	}

	// -------------------
	// 滑动菜单外部调用方法 [ Begin ]
	// -------------------
	/**
	 * 创建侧边栏.
	 */
	public SlidingMenu createSlidingMenu() {
		// 配置SlidingMenu滑动菜单主面板
		// 这里设置了主菜单展示模式有,左菜单,右菜单
		slidingMenu = new SlidingMenu(hostActivity);
		// RIGHT mode together with setSecondaryMenu puts the drawer layout on the right-hand side.
		slidingMenu.setMode(SlidingMenu.RIGHT);
		// With TOUCHMODE_NONE, swiping the content does not open the menu, so it has to be toggled
		// from code.
		slidingMenu
				.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		slidingMenu.setFadeDegree(0.35f);
		// SLIDING_CONTENT slides only the content view and leaves the window decor in place.
		slidingMenu.attachToActivity(hostActivity,
				SlidingMenu.SLIDING_CONTENT);

		// 为右菜单（这里布置的详细内容是菜单选择的界面线性布局LinearLayout）
		// 产生控件实例
		slidingMenu.setSecondaryMenu(R.layout.center_left_activity_fresh);
		slidingMenu
				.setSecondaryShadowDrawable(R.drawable.shadowright);

		// 当界面打开的时候
		slidingMenu
				.setOnOpenedListener(new DrawerOpenedListener(this));

		// 当界面关闭的时候
		slidingMenu
				.setOnClosedListener(new DrawerClosedListener(this));

		// 滑动菜单主面板上的控件定义[ Begin ]
		// -------------------------------------
		PhoneInfoUtils.checkIMSI();
		// 获取控件实例
		userPortrait = (ImageView) slidingMenu
				.findViewById(R.id.ivUserPort);
		quitLayout = (RelativeLayout) slidingMenu
				.findViewById(R.id.appquit);
		// 版本号
		versionText = (TextView) slidingMenu
				.findViewById(R.id.version)
				;

		userPhoneNumText = (TextView) slidingMenu.findViewById(R.id.tvUserPhoneNum);
		logoutButton = (Button) slidingMenu
				.findViewById(R.id.logout);
		loginButton = (Button) slidingMenu
				.findViewById(R.id.btnLogin);
		loginInfoLayout = slidingMenu
				.findViewById(R.id.loginInfoLayout);
		integralText = (TextView) slidingMenu
				.findViewById(R.id.integral);
		loginLayout = (LinearLayout) slidingMenu
				.findViewById(R.id.login_layout);
		closeDrawerText = (TextView) slidingMenu
				.findViewById(R.id.close_drawerview);
		closeDrawerText.setOnClickListener(new MenuToggleClickListener(this));
		themeSettingsLayout = (RelativeLayout) slidingMenu.findViewById(R.id.my_theme_settings);
		sceneSettingsLayout = (RelativeLayout) slidingMenu.findViewById(R.id.my_scene_settings);
		currentThemeText = (TextView) slidingMenu.findViewById(R.id.my_current_theme);
		currentSceneText = (TextView) slidingMenu.findViewById(R.id.my_current_scene);

		// Both calls write to the theme and scene text views, so they must follow the findViewById
		// lookups above.
		onThemeChanged();// 检查当前皮肤，并设置当前
		refreshSceneName();// 设置当前情景
		themeSettingsLayout.setOnClickListener(new ThemeClickListener(this));
		sceneSettingsLayout.setOnClickListener(new SceneClickListener(this));

		groupEquipmentSwitch = (LinearLayout) slidingMenu
				.findViewById(R.id.group_equipment_switch);
		ipDialSwitchLayout = (LinearLayout) slidingMenu
				.findViewById(R.id.ip_dial_switch);
		smsRemindSwitchLayout = (LinearLayout) slidingMenu
				.findViewById(R.id.sms_remind_switch);
		groupEquipmentCheckBox = (CheckBox) slidingMenu
				.findViewById(R.id.group_equipment_checkbox);
		ipDialCheckBox = (CheckBox) slidingMenu
				.findViewById(R.id.ip_dial_checkbox);
		smsRemindCheckBox = (CheckBox) slidingMenu
				.findViewById(R.id.sms_remind_checkbox);
		ipDialNumText = (TextView) slidingMenu
				.findViewById(R.id.ip_dial_num);

		// Checkboxes are seeded before their checked-change listeners are attached below, so the
		// initial values write nothing back to preferences and log no statistics. The SMS reminder
		// defaults to on and IP dialing to off.
		groupEquipmentCheckBox.setChecked(UserData.getInstance()
				.isHasLoadCompanyInfo());
		ipDialCheckBox.setChecked(preferences.getBoolean(
				"dialup_isIpDial", false));
		smsRemindCheckBox.setChecked(preferences.getBoolean(
				"dialup_isSms_notice", true));
		// Also stores the default prefix when none is saved.
		refreshIpDialPrefix();

		// This click listener has an empty body; the checked-change listener attached below does
		// the work.
		groupEquipmentCheckBox.setOnClickListener(new DrawerClickListener(this));

		// A tap anywhere on the row toggles the checkbox, which fires its checked-change listener.
		ipDialSwitchLayout.setOnClickListener(new IpDialToggleListener(this));
		smsRemindSwitchLayout.setOnClickListener(new SmsRemindToggleListener(this));
		groupEquipmentCheckBox.setOnCheckedChangeListener(new GroupEquipmentCheckListener(this));
		ipDialCheckBox.setOnCheckedChangeListener(new IpDialCheckListener(this));
		smsRemindCheckBox
				.setOnCheckedChangeListener(new DialupSmsNoticeListener(this));

		// 设置各个的点击事件监听器
		userPortrait.setOnClickListener(this);
		userPhoneNumText.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		quitLayout.setOnClickListener(this);
		logoutButton.setOnClickListener(this);

		// 根据不同的登录状态，填充不同的数据
		refreshLoginState();
		// The one-key login prompt appears only on first opening, with network, while not logged
		// in; any exception from these checks is swallowed so the menu is still returned.
		try {
			if (NetStateUtil.isNetworkAvailable(hostActivity)
					&& GuideUtil.isFirstOpenPersonCenter(hostActivity)
					&& !PhoneInfoUtils.isLoginSuccess()) {
				showLoginPrompt();
			}
		} catch (Exception e) {
		}

		return slidingMenu;
	}

	/**
	 * Records btnLogin as the pending request code and reuses a single callback across prompts.
	 */
	private void showLoginPrompt() {
		loginRequestCode = R.id.btnLogin;
		if (loginCallback == null) {
			loginCallback = new DrawerLoginCallback(this);
		}
		OneKeyLoginManager.login(hostActivity, R.id.btnLogin, loginCallback);
	}

	// 快速登录失败时提示并刷新登录状态
	static void onFastLoginFailed(CenterDrawer drawer) {
		ToastUtil2.showLong(R.string.toast_FastLogin_Fail);
		if (drawer.fastLoginFailDialog == null) {
			drawer.fastLoginFailDialog = new CommonDialog(drawer.hostActivity);
			drawer.fastLoginFailDialog.setTitleResId(R.string.dialogTitle_NotFj)
					.setMessageRes(R.string.toast_userLogin_FJ)
					.setLeftButtonResValue(R.string.sure)
					.setRightButtonRes(R.string.btn_DialogPassLogin)
					.setCheckBoxText(R.string.str_cb_NotFJ)
					.setDialogListener(new DrawerDialogListener(drawer));
		}
		drawer.fastLoginFailDialog.show();
		drawer.refreshLoginState();
	}

	/**
	 * 设置用户昵称.
	 */
	public void setUserNickname(String nickname) {
		// Ignored until createSlidingMenu has bound the view.
		if (userPhoneNumText != null)
			userPhoneNumText.setText(nickname);
	}

	/**
	 * 检查登录状态，并获取保存在本地的头像
	 */
	final void refreshLoginState() {
		// Maps the state code to the view. With 10, the avatar loads from file and the logout
		// button shows. With 11 or 12, the avatar is cleared and the button reads the welcome
		// text. With 13, the avatar is cleared and the default fast-login text stays. Any other
		// code falls through with the default text and leaves the avatar untouched.
		loginState = PhoneInfoUtils.getLoginSate();
		LogUtils.e("drawerView", "检查登录状态=checkLoginState()================"
				+ loginState);

		int strInsteadRes = R.string.strLoginFast;// 登录按钮显示值
		switch (loginState) {
		case 10:
			PhoneInfoUtils.setShowFjBusiness(false);
			// 登录成功
			// 从缓存里取出登陆账户 以取出对应的头像
			try {
				loginPhoneNum = PhoneInfoUtils.getLoginPhoneNum();
				// decodeFile returns null when no saved avatar exists, which leads to the default
				// icon below.
				if (userAvatar == null) {
					if (avatarFile == null)
						avatarFile = new File(CommonUtil.getAppPath(),
								loginPhoneNum);
					userAvatar = BitmapFactory.decodeFile(Uri
							.fromFile(avatarFile).getPath());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			strInsteadRes = R.string.strLogout;// 退出登录
			break;
		case 11:
		case 12:
			userAvatar = null;
			strInsteadRes = R.string.strLoginWelcome;// 欢迎使用
			break;
		case 13:
			userAvatar = null;// 不显示头像
			break;

		}

		// 根据登录状态设置登录按钮显示值
		if (10 == loginState) {
			String userNickName = UserData.getInstance().getUserNickName();
			if (TextUtils.isEmpty(userNickName)) {
				userPhoneNumText.setText(loginPhoneNum);
				// With no nickname yet, the phone number is shown and a nickname request goes out.
				updateCenterInfo("0", "");
			} else {
				userPhoneNumText.setText(userNickName);
			}
		} else {
			userPhoneNumText.setText(null);
		}
		// Only state 10 sets the logout text, so only it hides the login layout.
		if (strInsteadRes == R.string.strLogout) {
			loginLayout.setVisibility(View.GONE);
			logoutButton.setVisibility(View.VISIBLE);
			loginInfoLayout.setVisibility(View.VISIBLE);
		} else {
			loginLayout.setVisibility(View.VISIBLE);
			logoutButton.setVisibility(View.GONE);
			loginInfoLayout.setVisibility(View.GONE);
			loginButton.setText(strInsteadRes);
		}

		// Keeps the center page's top avatar in step with the drawer.
		if (centerActivity != null)
			centerActivity.setTopAvatar(userAvatar);

		// 设置中心头像
		if (userAvatar != null) {
			userPortrait.setImageBitmap(userAvatar);
			// Clears the background so the placeholder background does not show around the custom
			// bitmap.
			userPortrait.setBackgroundDrawable(null);
		} else
			userPortrait.setImageResource(R.drawable.ico_user_no);
	}

	// 设置积分
	public void setIntegral(int integral) {
		// For example, 120 renders as "积分：120分".
		integralText.setText("积分：" + integral + "分");
	}

	@Override
	public void onAccountChanged() {
		refreshLoginState();
	}

	/**
	 * The manager is created lazily and reused; the request always uses the currently stored login
	 * number.
	 */
	void updateCenterInfo(final String auth, final String createTime) {
		if (oneKeyLoginManager == null) {
			oneKeyLoginManager = new OneKeyLoginManager(hostActivity);
		}
		oneKeyLoginManager.requestNickname(auth, PhoneInfoUtils.getLoginPhoneNum(), createTime);
	}

	/**
	 * The intent is reused, and setClass retargets it to LoginActivity each time, even after the
	 * settings branch replaced it; results come back through onResult.
	 */
	void startLoginActivity(int requestCode) {
		// 启动登陆Activity
		if (launchIntent == null)
			launchIntent = new Intent();
		launchIntent.setClass(hostActivity, LoginActivity.class);
		hostActivity.startActivityForResult(launchIntent, requestCode);
	}

	public void startRingRequest(String activity) {
		Log.e("drawerview", "开始彩铃请求");
		colorRingRequester.checkOpenSilently(activity);
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View view) {
		// The state is re-read on every click, so each branch acts on the latest stored value, not
		// on the value from the last refresh.
		loginState = PhoneInfoUtils.getLoginSate();// 每次点击事件触发前 先从新检查是否登陆
		Log.e("current loginstate", loginState + "-------------");
		switch (view.getId()) {
		case R.id.ivUserPort:
			// The avatar can be changed only when logged in; without an SD card the tap does
			// nothing.
			if (loginState != 10) {
				ToastUtil2.showLong(R.string.toast_LoginSucSetUserProt);
				return;
			} else {
				if (PhotoHelper.isSdCardAvailable()) {
					showAvatarPicker(hostActivity);
				}
			}
			break;
		case R.id.tvUserPhoneNum:// 登陆后 此项为显示用户昵称 点击可修改昵称
			// A fresh dialog is built on each tap, with its input cleared before it shows.
			nicknameDialog = new CommonDialog(hostActivity);
			// 登陆后 点击用户昵称修改 统一调用此Dialog
			nicknameDialog.setInputHint("请输入昵称,最多可输入8个汉字");
			nicknameDialog.setupInput();
			nicknameDialog.setLeftButtonResValue(R.string.sure);
			nicknameDialog.setRightButtonRes(R.string.cenal);
			nicknameDialog.setTitleText("昵称修改");
			nicknameDialog.centerTitle();
			nicknameDialog.setLeftButtonListener(new NicknameDialogListener(this));
			nicknameDialog.setVoiceSearchListener(new ProfileDialogListener(this));

			nicknameDialog.setInputText("");
			nicknameDialog.show();

			break;
		// Clears the cached account data. The new state depends on the SIM: an empty IMSI stores
		// 12, otherwise 13, which later renders as the welcome text or the fast-login text.
		case R.id.logout:
			hasLoggedIn = false;
			userAvatar = null;
			avatarFile = null;
			loginPhoneNum = null;
			cachedNumbers.clear();
			cachedTexts.clear();
			// 退出登陆时 检查sim卡状态
			if (TextUtils.isEmpty(PhoneInfoUtils.getImsi())) {
				saveLoginState(12);
			} else {
				saveLoginState(13);
			}

			performLogout();
			PhoneInfoUtils.logout();
			EnterpriseUserData.getInstance().clearEnterpriseUserData();
			UserData.getInstance().clearUserData();
			PhoneInfoUtils.saveLoginPhoneNum("");
			CommonUtil.showToastInfo(R.string.strLogOutSucceed, hostActivity);

			CommHelperApp.initialized = false;

			// 浮动窗口面板主动更新
			FloatWindowService.saveUsage(0L, 0L, null);
			// Usage figures are zeroed first, so the floating window does not keep the old
			// account's numbers.
			FloatWindowService.stopFloatWindow(hostActivity);

			break;
		// State 10 only shows a toast. State 13 opens the one-key prompt. States 11 and 12 open
		// LoginActivity. Both login paths first need a network.
		case R.id.btnLogin:
			if (loginState == 10) {
				ToastUtil2.showShort("登录成功");
			}
			if (loginState == 13
					&& NetStateUtil.isNetworkAvailableShowToast(hostActivity)) {
				showLoginPrompt();// 弹出快速登录的提示界面
			}
			if (loginState == 11
					|| loginState == 12) {
				if (NetStateUtil.isNetworkAvailableShowToast(hostActivity))
					startLoginActivity(R.id.btnLogin);
			}
			break;
		case R.id.appquit:
			// 跳转到设置界面
			launchIntent = new Intent(hostActivity, DialupSetActivity.class);
			hostActivity.startActivity(launchIntent);
			break;
		}
	}

	/**
	 * 退出登陆
	 */
	private boolean performLogout() {
		// Logs out of the Prinofen engine only while Account reports online, and clears the stored
		// user id, swallowing any storage error. Returns true only if CommHelperApp.initialized
		// was set before the call.
		boolean isLogout = false;
		if (Account.isOnline()) {
			LogUtils.d("zhangh", "prinofen logout");
			PrinofenBussness.getPrinofenBussness(CommHelperApp.appContext)
					.getEngine().logout();
		}
		if (CommHelperApp.initialized) {
			CommHelperApp.initialized = false;
			isLogout = true;
		}
		try {
			SharedPreferencesUtils.getInstance(hostActivity).submitString(
					"prinofen_user_id", "");
		} catch (Exception e) {
		}
		return isLogout;
	}

	// 保存登陆状态
	static void saveLoginState(int loginState) {
		CenterDrawer.loginState = loginState;
		PhoneInfoUtils.saveLoginSate(loginState);
	}

	/**
	 * Unknown types are ignored. setChecked fires the checked-change listeners only when the value
	 * actually changes, and then the new value is written back to preferences.
	 */
	public void onSettingChanged(String type) {
		if (type.equals("settings_type_group_equipment")) {
			groupEquipmentCheckBox.setChecked(UserData.getInstance()
					.isHasLoadCompanyInfo());
		} else if (type.equals("settings_type_ip_dial")) {
			ipDialCheckBox.setChecked(preferences.getBoolean(
					"dialup_isIpDial", false));
		} else if (type.equals("settings_type_sms_remind")) {
			smsRemindCheckBox.setChecked(preferences.getBoolean(
					"dialup_isSms_notice", true));
		} else if (type.equals("settings_type_ip_dial_num_change")) {
			refreshIpDialPrefix();
		}
	}

	public void onThemeChanged() {
		LogUtils.d("onThemeChanged", ThemeManager.getThemeData().getThemeName());
		// 更改当前皮肤名称
		currentThemeText.setText(ThemeManager.getThemeData().getThemeName());
	}

	public void refreshSceneName() {
		SceneModeDao scenceModeDao = new SceneModeDao();
		currentSceneText.setText(scenceModeDao.getCurrentScene().getName());
	}

	/**
	 * An empty stored prefix is replaced by the default resource string, both on screen and in
	 * preferences, so later reads find a value.
	 */
	private void refreshIpDialPrefix() {
		String ipDial = preferences.getString("dialup_inputPre");
		if (TextUtils.isEmpty(ipDial)) {
			ipDialNumText.setText("("
					+ hostActivity.getString(R.string.DialSet_Prefix_num)
					+ ")");
			preferences.putString("dialup_inputPre",
					hostActivity.getString(R.string.DialSet_Prefix_num));
		} else {
			ipDialNumText.setText("(" + ipDial + ")");
		}
	}

	// ------------------
	// 滑动菜单外部调用方法 [ End ]
	// ------------------

	private void startCrop(Uri uri) {
		// Requests a square 100x100 crop with the bitmap returned inline under "data"; it comes
		// back to onResult as request 33.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 100);
		intent.putExtra("outputY", 100);
		intent.putExtra("return-data", true);
		hostActivity.startActivityForResult(intent, 33);
	}

	/**
	 * Both files are created lazily from the current login number. The dialog is built once, and
	 * its listener stays bound to the activity passed on the first call.
	 */
	private void showAvatarPicker(Activity activity) {
		if (avatarFile == null)
			avatarFile = new File(CommonUtil.getAppPath(), loginPhoneNum);
		if (tempAvatarFile == null)
			tempAvatarFile = new File(CommonUtil.getAppPath(), tempFileName);
		if (avatarDialog == null) {
			avatarDialog = new CommonDialog(activity);
			avatarDialog.setTitleText("设置头像...");
			avatarDialog.setItems(new String[] { "相册", "拍照" });
			avatarDialog.setDialogListener(new AvatarDialogListener(this,
					activity));
		}
		avatarDialog.show();
	}

	/**
	 * 打开相册或摄像机的回调
	 */
	@Override
	public void onResult(int requestCode, int resultCode, Intent data) {
		LogUtils.d("drawerview", "resultCode响应码=========" + resultCode);
		LogUtils.d("drawerview", "requestCode请求码=========" + requestCode);
		LogUtils.d("drawerview", "data=========" + data);
		// Non-OK results, such as a cancelled picker, are ignored entirely; every OK result first
		// notifies MarketActivityHelper.
		if (resultCode == hostActivity.RESULT_OK) {
			MarketActivityHelper.getInstance().onCaiyinLogin(hostActivity);
			switch (requestCode) {
			// Result 11 must carry a content URI in its intent, which is then sent to the cropper.
			case 11:
				if (data != null && data.getData() != null) {
					LogUtils.d("drawerview", "data.getData()=========" + data.getData());
					startCrop(data.getData());
				}
				break;
			// Result 22 has no URI in its data; it relies on the temp file having been written
			// before cropping.
			case 22:
				if (tempAvatarFile != null && tempAvatarFile.exists()) {
					Uri uri = Uri.fromFile(tempAvatarFile);
					startCrop(uri);
				}
				break;
			// The crop result is rounded into a new bitmap and the original is recycled. The old
			// avatar file is replaced with a PNG, whose quality value does not matter because PNG
			// is lossless. The temp file is deleted whether or not the write succeeded.
			case 33:
				if (data != null) {
					Bundle extras = data.getExtras();
					if (extras != null) {
						Bitmap bitmap = (Bitmap) extras.getParcelable("data");

						if (null != bitmap) {
							// 设置圆角
							userAvatar = ViewInfo.GetRoundedCornerBitmap(bitmap);
							bitmap.recycle();
							if (userAvatar != null) {
								if (avatarFile.exists()) {
									avatarFile.delete();
								}

								FileOutputStream out = null;
								try {
									out = new FileOutputStream(avatarFile);
									userAvatar.compress(Bitmap.CompressFormat.PNG,
											100, out);
									out.close();
								} catch (Exception e) {
									e.printStackTrace();
									LogUtils.e("drawerview", "保存图片异常=====" + e.toString());
								} finally {
									if (out != null) {
										try {
											out.close();
										} catch (IOException e) {
											e.printStackTrace();
										}
									}
									if (tempAvatarFile != null)
										tempAvatarFile.delete();
								}

								userPortrait.setImageBitmap(userAvatar);
								userPortrait.setBackgroundDrawable(null);
								if (centerActivity != null)
									centerActivity.setTopAvatar(userAvatar);// 更新中心页面 头像显示
							}
						}
					}

				}
				break;
			// Reopens the avatar picker after a result for the portrait request code.
			case R.id.ivUserPort:
				showAvatarPicker(hostActivity);
				break;
			// ---------------
			// 以下是登录成功后
			// -----------------------
			case R.id.btnLogin:
				refreshLoginState();
				break;
			// These business request codes are routed through dispatchAction.
			case R.id.flowBussiness:
			case R.id.ringtoneBusiness:
			case R.id.caiyinBusiness:
			case R.id.dhtBusiness:
			case R.id.marketBusiness:
			case R.id.caimanBusiness:
			case R.id.twocityBusiness:
				dispatchAction(requestCode);
				break;

			default:
				break;
			}
		}
	}

	/**
	 * 调用对应的方法处理相关业务
	 */
	void dispatchAction(int requestCode) {
		// Only btnLogin has an action here; every other request code hits the default branch.
		switch (requestCode) {
		case R.id.btnLogin:// 登陆 对应参数id 分发对应请求
			refreshLoginState(); // 登陆成功
			break;
		default:
			break;
		}
	}
}
