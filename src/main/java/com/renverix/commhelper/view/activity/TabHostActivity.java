/*
 * Main screen hosting four child activities as tabs, indexed 0-3 the same way in the activity,
 * icon and icon-name arrays and the footer views. onCreate runs app setup, registers a
 * raw-contacts observer and two broadcast receivers, builds the tabs, then routes the launch
 * intent to a tab; onNewIntent routes later intents the same way. Child screens reach the host
 * through the static instance and plug in a DialController, a result listener and observers kept
 * in slot-keyed maps.
 */
package com.renverix.commhelper.view.activity;

import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TabHost;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
import com.renverix.commhelper.R;
import com.renverix.commhelper.baidupush.PushPrefs;
import com.renverix.commhelper.bean.EnterpriseUserData;
import com.renverix.commhelper.bean.theme.ThemeManager;
import com.renverix.commhelper.bean.theme.ThemeReceiver;
import com.renverix.commhelper.bean.theme.ThemeUtils;
import com.renverix.commhelper.business.CallLogManager;
import com.renverix.commhelper.business.ContactManager2;
import com.renverix.commhelper.business.OneKeyLoginManager;
import com.renverix.commhelper.business.VoiceInputManager;
import com.renverix.commhelper.components.ActionListeners;
import com.renverix.commhelper.components.AppInitializer;
import com.renverix.commhelper.components.BackgroundUpdateStarter;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.components.floatwindow.LottorVisibleService;
import com.renverix.commhelper.components.netmonitor.MonitorService;
import com.renverix.commhelper.util.BackgroundUtil;
import com.renverix.commhelper.util.Constant;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.center.MyCenterActivity;
import com.renverix.commhelper.view.activity.contacts.DirectoryActivity;
import com.renverix.commhelper.view.activity.dial.DialActivity;
import com.renverix.commhelper.view.activity.sms.SmsConversationActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class TabHostActivity extends TabActivity implements View.OnClickListener, BusinessHttp.ResultCallback {

	private static final String TAG = TabHostActivity.class.getSimpleName();

	/**
	 * Set in onCreate and not cleared here, so getInstance returns the most recently created
	 * activity, or null before any onCreate.
	 */
	public static TabHostActivity instance;

	ContactSyncTask contactTask = null;

	// 通讯录改变广播接收器
	private ContactChangeReceiver contactReceiver = null;

	// Tab系列Activity
	private Class<?>[] tabActivities = { DialActivity.class, DirectoryActivity.class, SmsConversationActivity.class,
			MyCenterActivity.class };

	// tab图片ID系列
	private int[] tabIcons = { R.drawable.tab_dial, R.drawable.tab_book, R.drawable.tab_sms, R.drawable.tab_set };

	/**
	 * Selected-state icon names read by selectTab for tabs 1-3; tab 0 takes its icon from
	 * updateDialIcon instead.
	 */
	private String[] tabIconNames = { "tab_dial_down_s", "tab_book_s", "tab_sms_s", "tab_set_s", };

	private TabHost tabHost;

	public DialController dialController;
	private ThemeReceiver themeReceiver;

	private PreferenceHelper prefs = PreferenceHelper.getInstance();

	private boolean loaded = false;

	private Map<Integer, ActionListeners> contactCallbacks = new HashMap<Integer, ActionListeners>(10);

	Map<Integer, ActionListeners.FinishListener> groupCallbacks = new HashMap<Integer, ActionListeners.FinishListener>(5);

	/**
	 * Holds at most one listener, since setGroupChangeListener always stores under key 2;
	 * ContactSyncTask calls it when the user is logged out and the backup flag is off.
	 */
	private Map<Integer, ActionListeners.ErrorListener> groupChangeListeners = new HashMap<Integer, ActionListeners.ErrorListener>(5);

	private Map<Integer, ActionListeners> contactObservers = new HashMap<Integer, ActionListeners>(5);

	/**
	 * Keyed by a caller-chosen slot, so adding at a used slot replaces the old listener. Notified
	 * by ContactChangeReceiver and ContactSyncTask.
	 */
	private Map<Integer, ActionListeners> smsObservers = new HashMap<Integer, ActionListeners>(10);

	private ActivityResultListener activityResultListener;

	private TabSwitchListener tabSwitchListener;

	/**
	 * Registered for raw-contact changes in onCreate and removed in onDestroy; the Handler binds
	 * to the thread constructing the activity.
	 */
	protected ContentObserver contactsObserver = new TabHostContentObserver(this, new Handler());

	private CallLogManager eventSource;

	protected long firstTime;

	protected long secondTime;

	long timeStamp;

	long elapsedTime;

	public final void setActivityResultListener(ActivityResultListener listener) {
		this.activityResultListener = listener;
	}

	public final void setTabSwitchListener(TabSwitchListener tabSwitchListener) {
		this.tabSwitchListener = tabSwitchListener;
	}

	public final void setEventSource(CallLogManager eventSource) {
		this.eventSource = eventSource;
	}

	public static TabHostActivity getInstance() {
		return instance;
	}

	/**
	 * Chooses between the two dial-tab icons in updateDialIcon; it is reset to true on switching
	 * to or resuming on tab 0, and otherwise set from toggleDialPad.
	 */
	public boolean dialIconDown = true;

	private List<TextView> tabViews;

	private ImageButton dialButton;

	/**
	 * Adds the tabs in array order, then gives each footer text view its tab number as an Integer
	 * tag and adds it to tabViews in that order, so tabViews index i is tab i.
	 */
	private void initViews() {
		tabHost = (TabHost) findViewById(android.R.id.tabhost);

		// The bound 4 must match the lengths of tabActivities, tabIcons and tabIconNames and the
		// four footer views wired below.
		for (int i = 0; i < 4; i++) {
			Intent intent = new Intent(this, tabActivities[i]);

			TabHost.TabSpec spec = tabHost.newTabSpec(String.valueOf(i)).setIndicator(String.valueOf(i)).setContent(intent);
			tabHost.addTab(spec);

		}

		footerView = findViewById(R.id.tab_footer);
		tabViews = new ArrayList<TextView>();
		dialTabView = (TextView) findViewById(R.id.tvDial);
		dialTabView.setTag(0);
		dialTabView.setOnClickListener(this);
		tabViews.add(dialTabView);

		dialLayout = findViewById(R.id.layoutDial);
		dialButton = (ImageButton) findViewById(R.id.imgBtnDial);
		dialButton.setOnClickListener(this);

		contactTab = (TextView) findViewById(R.id.tvContact);
		contactTab.setTag(1);
		contactTab.setOnClickListener(this);
		tabViews.add(contactTab);

		smsTab = (TextView) findViewById(R.id.tvSms);
		smsTab.setTag(2);
		smsTab.setOnClickListener(this);
		tabViews.add(smsTab);
		smsLayout = findViewById(R.id.tvSms_layout);

		settingsTab = (TextView) findViewById(R.id.tvSet);
		settingsTab.setTag(3);
		settingsTab.setOnClickListener(this);
		tabViews.add(settingsTab);
		smsCountView = (TextView) findViewById(R.id.tabhost_sms_count);
	}

	ContactManager2 userSession;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// App-wide initialisation runs before the static instance is set and before any UI exists.
		AppInitializer.prepare();
		AppInitializer.init(this);

		instance = this;

		new DatabaseInitThread(this).start();

		StatisiticUtil.onError(this);
		ThemeManager.init(this);
		VoiceInputManager.getInstance().init(this);
		BackgroundUpdateStarter.start2();
		BackgroundUtil.setBackGround(TabHostActivity.this);
		MobclickAgent.updateOnlineConfig(TabHostActivity.this);
		PreferenceHelper pref = PreferenceHelper.getInstance();
		// First launch only: resets dialup_ChoiceSms and sets the enterprise SMS-load flag;
		// writing FirstOpenApp false keeps this block from running again.
		if (pref.getBoolean("FirstOpenApp", true)) {
			PreferenceHelper pref2 = PreferenceHelper.getInstance();
			pref2.putBoolean("dialup_ChoiceSms", false);
			PreferenceHelper pref3 = PreferenceHelper.getInstance();
			pref3.putBoolean("FirstOpenApp", false);

			EnterpriseUserData data = EnterpriseUserData.getInstance();
			data.setIsSmsLoad(true);

			Log.e("lisi tahhost", "--------------" + EnterpriseUserData.getInstance().getIsSmsLoad());
		}

		LottorVisibleService.startLottorService(this);

		// 升级版本，重新登录
		PreferenceHelper pref1 = PreferenceHelper.getInstance();
		// The stored code is overwritten before the test, so the logout fires at most once per
		// upgrade, and only when moving up to version code 38.
		final int lastVercode = pref1.getInt("LastVersionCode");
		final int curVercode = getResources().getInteger(R.integer.app_vercode);
		PreferenceHelper pref5 = PreferenceHelper.getInstance();
		pref5.putInt("LastVersionCode", curVercode);
		if (curVercode > lastVercode && curVercode == 38) {
			PhoneInfoUtils.logout();
		}

		// Window features must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tab_host_view);

		initViews();

		userSession = ContactManager2.getInstance();

		Constant.delFlag(1);
		Constant.delFlag(16);

		if (!Constant.testFlag(1)) {
			new Thread(new TabHostCleanupRunnable(TabHostActivity.this)).start();
		}

		CallLogManager.getContactSearchInfos();
		// Unregistering first keeps the observer from being added twice; false means descendant
		// URIs of the raw-contacts URI do not trigger it.
		this.getContentResolver().unregisterContentObserver(contactsObserver);
		this.getContentResolver().registerContentObserver(ContactsContract.RawContacts.CONTENT_URI, false, contactsObserver);

		// true marks a fresh start, so an intent naming no tab still lands on tab 0.
		handleIntent(getIntent(), true);

		try {
			OneKeyLoginManager.autoLogin(TabHostActivity.this);
		} catch (Exception e) {

		}

		IntentFilter filter = new IntentFilter("action_contact_changed");
		this.contactReceiver = new ContactChangeReceiver();
		this.registerReceiver(contactReceiver, filter);
		LogUtils.d(TAG, "TabHostActivity?????onCreate()");
		// Push registration starts only when the stored binding flag reports not bound, using the
		// api_key meta-data value.
		if (!PushPrefs.isBound(getApplicationContext())) {
			PushManager.startWork(getApplicationContext(), 0,
					PushPrefs.getMetaDataValue(TabHostActivity.this, "api_key"));
		}

		themeReceiver = new ThemeReceiver();
		IntentFilter filter2 = new IntentFilter("set_theme_action");
		this.registerReceiver(themeReceiver, filter2);
		Display display = getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();

	}

	public static int screenHeight;

	public static int screenWidth;

	@Override
	protected void onDestroy() {
		// Undoes the registrations made in onCreate; unregisterReceiver throws for a receiver that
		// was never registered, so onCreate must have reached both registerReceiver calls.
		this.getContentResolver().unregisterContentObserver(contactsObserver);
		this.unregisterReceiver(contactReceiver);
		this.unregisterReceiver(themeReceiver);
		super.onDestroy();
	}

	private TextView dialTabView;

	private View dialLayout;

	private TextView contactTab;

	private TextView smsTab;

	private View smsLayout;

	private TextView settingsTab;

	private TextView smsCountView;

	private View footerView;

	/**
	 * On action_contact_changed, and only while logged in, calls onAction on every SMS observer in
	 * HashMap order, which is unspecified.
	 */
	final class ContactChangeReceiver extends BroadcastReceiver {
		@Override
		public final void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			Log.i("zhaoliu", "== ????===" + action);
			if ("action_contact_changed".equals(action)) {
				ContactManager2 sessionMgr = userSession;
				if (sessionMgr.isLogin()) {
					Iterator<Map.Entry<Integer, ActionListeners>> i = smsObservers.entrySet()
							.iterator();

					while (i.hasNext()) {
						Map.Entry<Integer, ActionListeners> entry = i.next();

						ActionListeners listener = entry.getValue();
						listener.onAction();
						LogUtils.v("sunqi", "contactObs??????? ????");
					}

				}
			}
		}
	}

	/**
	 * Runs once on the Timer thread, not the UI thread, so listeners are called off the main
	 * thread. Logged in with the backup flag off, it notifies every SMS observer and stops;
	 * otherwise, with the flag still off on a second read, it calls the group-change listener;
	 * with the flag on it does nothing.
	 */
	final class ContactSyncTask extends TimerTask {

		@Override
		public final void run() {
			ContactManager2 sessionMgr = ContactManager2.getInstance();
			boolean m = sessionMgr.isLogin();
			PreferenceHelper prefs = TabHostActivity.this.prefs;
			boolean backupsz_data = prefs.getBoolean("is_backupsz_Data", false);
			if (!backupsz_data && m) {
				Iterator<Map.Entry<Integer, ActionListeners>> i = smsObservers.entrySet()
						.iterator();

				while (i.hasNext()) {
					Map.Entry<Integer, ActionListeners> entry = i.next();

					ActionListeners listener = entry.getValue();
					listener.onAction();
					LogUtils.e("sunqi", "contactObs  ??????");
				}
				return;
			}
			backupsz_data = TabHostActivity.this.prefs.getBoolean("is_backupsz_Data", false);
			if (!backupsz_data) {
				Iterator<Map.Entry<Integer, ActionListeners.ErrorListener>> i = groupChangeListeners
						.entrySet().iterator();
				while (i.hasNext()) {
					Map.Entry<Integer, ActionListeners.ErrorListener> entry = i.next();

					ActionListeners.ErrorListener listener = entry.getValue();
					listener.onError();
					LogUtils.e("ContactObsLinsten.OnGroupChangeListener",
							"ContactObsLinsten.OnGroupChangeListener");
				}
			}
		}
	}

	Timer timer = null;

	/**
	 * Switches tabs, restores the previous tab's normal colour, icon and background, then colours
	 * the new tab as selected. Tab 0 gets its icon from dialIconDown; other tabs hide the dial pad
	 * and use tabIconNames. Any exception is caught and printed, leaving the styling done so far
	 * in place.
	 */
	public final void selectTab(int tab) {
		try {
			if (tabHost != null) {

				// Read before the switch, so reselecting the same tab restyles it as normal and
				// then as selected.
				int currTab = tabHost.getCurrentTab();
				tabHost.setCurrentTab(tab);

				ThemeUtils.setTabColor(tabViews, currTab, "tab_text_color");
				ThemeUtils.setTabIcon(tabViews, currTab);
				tabViews.get(currTab).setBackgroundDrawable(null);

				// 设置当前选中的Tab状态
				ThemeUtils.setTabColor(tabViews, tab, "tab_text_color1");

				if (tab == 0) {
					updateDialIcon();
				} else {
					setDialPadVisible(false);
					ThemeUtils.setTextTopIcon(tabViews.get(tab), tabIconNames[tab]);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * e.g. dialIconDown true shows dial_showdial_ico on the first footer view, false shows
	 * tab_dial_down_s.
	 */
	private void updateDialIcon() {
		String drawable = dialIconDown ? "dial_showdial_ico" : "tab_dial_down_s";

		ThemeUtils.setTextTopIcon(tabViews.get(0), drawable);
	}

	public final void setDialController(DialController dialController) {
		this.dialController = dialController;
	}

	public final void addGroupCallback(ActionListeners.FinishListener callback, int requestCode) {
		this.groupCallbacks.put(requestCode, callback);
	}

	public final void setGroupChangeListener(ActionListeners.ErrorListener listener) {
		this.groupChangeListeners.put(Integer.valueOf(2), listener);
	}

	public final void addContactObserver(ActionListeners listener, int position) {
		this.contactObservers.put(position, listener);
	}

	public final void addSmsObserver(ActionListeners listener, int position) {
		this.smsObservers.put(position, listener);
	}

	public final void removeCallTabObserver() {
		this.smsObservers.remove(3);
	}

	// 延迟500毫秒执行通讯录同步任务
	static void startContactSyncTimer(TabHostActivity activity) {
		// Each call makes a new Timer and task; the task runs once, 500 ms later.
		activity.timer = new Timer();
		activity.contactTask = activity.new ContactSyncTask();
		activity.timer.schedule(activity.contactTask, 500L);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		LogUtils.d(TAG, "onNewIntent??tab==========" + intent.getIntExtra("TAB_INDEX", 55555555));
		LogUtils.d(TAG, "onNewIntent??tab=======getType===" + intent.getType());
		handleIntent(intent, false);
	}

	/**
	 * A TAB_INDEX extra wins; otherwise the MIME type picks tab 0 (calls) or 2 (mms-sms), then for
	 * DIAL, MAIN or VIEW the data URI picks 2 for mms-sms, 0 for tel, or 1 for the contacts URI.
	 * Example: VIEW with tel:123 selects tab 0 and passes "123" to dialNumber when a
	 * DialController is set.
	 */
	private void handleIntent(Intent intent, boolean isStartApp) {
		if (intent != null) {
			LogUtils.d(TAG, "intent.getData()===Uri==========" + intent.getData());
			int tab = intent.getIntExtra("TAB_INDEX", -1);
			if (tab == -1) {
				String action;
				String type = intent.getType();
				if ("vnd.android.cursor.dir/calls".equals(type)) {
					tab = 0;
				} else if ("vnd.android-dir/mms-sms".equals(type)) {
					tab = 2;
				} else {
					action = intent.getAction();
					LogUtils.d(TAG, "ACTION==========" + action);
					// DIAL defaults to tab 0 even with no data; the URI may then change it to 2 or
					// 1.
					if (Intent.ACTION_DIAL.equals(action)) {
						tab = 0;
						Uri data = intent.getData();
						if (data != null) {
							String scheme = data.getScheme();
							if (data.toString().contains("mms-sms")) {
								tab = 2;
							} else if ("tel".equals(scheme)) {
								String phoneNumber = data.getSchemeSpecificPart();
								PreferenceHelper prefs = new PreferenceHelper();
								// With no DialController set yet, the number is dropped and only
								// the tab switch happens.
								if (dialController != null && phoneNumber != null && !"".equals(phoneNumber)) {
									dialController.dialNumber(phoneNumber.trim());
								}
							} else if (ContactsContract.Contacts.CONTENT_URI.equals(data)) {
								tab = 1;
							}
						}
					} else if (Intent.ACTION_MAIN.equals(action) || Intent.ACTION_VIEW.equals(action)) {
						Uri data = intent.getData();
						if (data != null) {
							if (data.toString().contains("mms-sms")) {
								tab = 2;
							} else {
								String scheme = data.getScheme();
								if ("tel".equals(scheme)) {
									tab = 0;
									String phoneNumber = data.getSchemeSpecificPart();
									if (dialController != null && phoneNumber != null && !"".equals(phoneNumber)) {
										dialController.dialNumber(phoneNumber.trim());
									}
								} else if (ContactsContract.Contacts.CONTENT_URI.equals(data)) {
									tab = 1;
								}
							}
						}
					}
				}
				// 启动时未确定Tab则显示第一个Tab
				if (isStartApp && tab == -1) {
					tab = 0;
				}
			}
			// A tab still at -1, or any other negative extra, leaves the current tab unchanged.
			if (tab >= 0) {
				selectTab(tab);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		ThemeUtils.setTabIcon(tabViews, -1);
		ThemeUtils.setTabColor(tabViews, -1, "tab_text_color");
		if (BackgroundUtil.isExistBackgroundImage()){
			BackgroundUtil.setBackGround(TabHostActivity.this);
		}
		// On tab 0 the dial icon state is reset to true; otherwise the dial footer view goes back
		// to its plain icon, normal colour and no background.
		int currTab = tabHost.getCurrentTab();
		if (currTab == 0) {
			dialIconDown = true;
			updateDialIcon();
			ThemeUtils.setTabColor(tabViews, 0, "tab_text_color1");
		} else {
			ThemeUtils.setTextTopIcon(tabViews.get(0), "tab_dial");
			ThemeUtils.setTabColor(tabViews, 0, "tab_text_color");
			tabViews.get(0).setBackgroundDrawable(null);
		}
		MonitorService.startMonitoring(this);
		// 选中当前Tab
		selectTab(currTab);
		ThemeUtils.setViewBackground(dialButton, "btn_dial_call_single");
		ThemeUtils.setViewBackground(footerView, "tab_bg");

	}

	// 按钮点击响应
	@Override
	public void onClick(View v) {
		// The dial tab toggles the dial pad when it is already current; from another tab it
		// switches to 0, shows the pad only if isReadyToDial, and resets dialIconDown. Other tabs
		// hide the pad before switching. The dial tab and dial button both need a DialController
		// set.
		switch (v.getId()) {
			case R.id.tvDial:
				Integer tag = (Integer) v.getTag();
				if (tag.intValue() == tabHost.getCurrentTab()) {
					onDialTabReselected();
				} else {
					selectTab(tag.intValue());
					setDialPadVisible(dialController.isReadyToDial());
					dialIconDown = true;
				}
				break;
			case R.id.imgBtnDial:
				dialController.onDialPressed();
				break;
			case R.id.tvContact:
			case R.id.tvSms:
			case R.id.tvSet:
				tag = (Integer) v.getTag();
				setDialPadVisible(false);
				selectTab(tag.intValue());
				break;
		}
	}

	/**
	 * The badge shows the count (above 9 as "9+") for a count above 0 and is gone for 0 or less.
	 */
	public final void setSmsCount(int smsCount) {
		if (smsCount > 0) {
			StringBuffer countTextBuffer = new StringBuffer();
			if (smsCount > 9) {
				countTextBuffer.append("9+");
			} else {
				// The int is appended as text; passing it straight to setText would treat it as a
				// string resource id.
				countTextBuffer.append(smsCount);
			}
			smsCountView.setText(countTextBuffer);
			smsCountView.setVisibility(View.VISIBLE);

		} else {
			smsCountView.setVisibility(View.GONE);
		}
	}

	public final void setDialPadVisible(boolean visible) {
		// A visible pad shows the dial layout, hides the SMS and settings tabs and relabels the
		// first tab; hiding reverses all four. Calls made before initViews are skipped by the null
		// check.
		if (dialLayout != null && smsTab != null && settingsTab != null) {
			if (visible) {
				dialLayout.setVisibility(View.VISIBLE);
				smsLayout.setVisibility(View.GONE);
				settingsTab.setVisibility(View.GONE);
				tabViews.get(0).setText(R.string.call_note_keyboard);
			} else {
				dialLayout.setVisibility(View.GONE);
				smsLayout.setVisibility(View.VISIBLE);
				settingsTab.setVisibility(View.VISIBLE);
				tabViews.get(0).setText(R.string.call_note);
			}
		}
	}

	/**
	 * toggleDialPad's return value becomes dialIconDown, so the icon follows the controller; the
	 * pad's visibility then follows isReadyToDial.
	 */
	public final void onDialTabReselected() {
		this.dialIconDown = dialController.toggleDialPad();
		updateDialIcon();
		setDialPadVisible(dialController.isReadyToDial());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result, whatever its request code, goes to the single registered listener, if any.
		super.onActivityResult(requestCode, resultCode, data);
		if (activityResultListener != null) {
			activityResultListener.onResult(requestCode, resultCode, data);
		}

	}

	/**
	 * Dial-pad contract the host calls: onDialPressed from the dial button, toggleDialPad and
	 * isReadyToDial for the dial tab, and dialNumber for tel URIs from intents.
	 */
	public interface DialController {
		public void onDialPressed();

		public boolean toggleDialPad();

		public void dialNumber(String number);

		public boolean isReadyToDial();
	}

	public interface TabSwitchListener {
	}

	public interface ActivityResultListener {
		public void onResult(int requestCode, int resultCode, Intent data);

	}

	@Override
	public void onPreExecute(BusinessRequest request) {

	}

	@Override
	public void onSuccess(BusinessRequest request, Object value) {
		int requestCode = request.reqTypeInt;
	}

	@Override
	public void onError(BusinessRequest request, Object value) {

	}

}
