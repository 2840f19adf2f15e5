/*
 * Drives the dial screen: a themed keypad and number field, a call log list that can be switched
 * between all, missed, incoming and outgoing calls, and a contact search whose results replace the
 * log while the field holds text. Keys and the text watcher feed the number field, and searches
 * run in a background task over the cached contacts, the corporate address cache and the call
 * log's search entries, then hand back to the UI thread. Call log data comes from a CallLogManager
 * that reports through the shared handler, while a content observer and a broadcast receiver react
 * to outside changes. onCreate must run first, since it finds the views and creates the manager
 * that later calls use; onDestroy unregisters the observer and receiver and drops the manager,
 * contact list and handler.
 */
package com.renverix.commhelper.view.activity.dial;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.CallLog.Calls;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.business.CallLogManager;
import com.renverix.commhelper.business.CorpAddressCache;
import com.renverix.commhelper.bean.ContactSearchInfo;
import com.renverix.commhelper.bean.multinumber.MultipNumber;
import com.renverix.commhelper.bean.theme.ThemeUtils;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.components.increment.UpdateChecker;
import com.renverix.commhelper.util.BackgroundUtil;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.ContactInfoUtil;
import com.renverix.commhelper.util.GlobalVarUtil;
import com.renverix.commhelper.util.GuideUtil;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.UMTagUtil;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.Commhelper_login;
import com.renverix.commhelper.view.activity.dial.calllog.CallLogAdapter;
import com.renverix.commhelper.view.activity.dial.calllog.ContactSearchAdapter;
import com.renverix.commhelper.view.activity.mytheme.ThemeActivity;
import com.renverix.commhelper.view.custom.ActionPopupMenu;
import com.renverix.commhelper.view.custom.ActivityTitle;
import com.renverix.commhelper.view.custom.CommonDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 拨号主界面
 */
public class DialActivity extends BaseActivity implements View.OnTouchListener, AdapterView.OnItemClickListener {
	/**
	 * Log tag, used when addShortcut logs the launcher target.
	 */
	static final String TAG = DialActivity.class.getSimpleName();
	/**
	 * Key 0 asks callLogManager for the combined list; the filtered lists are keyed by the CallLog
	 * Calls type constants.
	 */
	private final int TAB_ALL = 0;
	private final int TAB_MISSED = 1;
	private final int TAB_CONNECTED = 2;
	/**
	 * 初始联系人缓存
	 */
	List<ContactSearchInfo> contactList = new ArrayList<ContactSearchInfo>(400);
	/**
	 * 输入搜索框控制
	 */
	EditText numberInput;
	/**
	 * 搜索类别**
	 */
	private TextView groupTitle;
	/**
	 * 顶部标签
	 */
	ActivityTitle titleBar;
	/**
	 * Created on the first tap of the group title in onClick and reused afterwards; onItemClick
	 * assumes it already exists.
	 */
	ActionPopupMenu popupMenu;
	/**
	 * 键盘
	 */
	LinearLayout keyboardLayout;
	/**
	 * 拨号记录界面
	 */
	private SwipeListView callRecordList;
	/**
	 * Only given its themed icon in onResume.
	 */
	private ImageButton logoButton;
	/**
	 * 搜索结果界面
	 */
	ListView searchList;
	/**
	 * 无记录时要显示的界面
	 */
	LinearLayout insertSearchLayout;
	/**
	 * 拨号界面
	 */
	LinearLayout dialInputLayout;
	/**
	 * 拨号记录adapter
	 */
	CallLogAdapter callRecordAdapter;
	/**
	 * 搜索结果适配器
	 */
	ContactSearchAdapter searchAdapter;
	/**
	 * 删除按钮
	 */
	private ImageButton deleteButton;
	/**
	 * 搜索异步线程
	 */
	ContactSearchTask searchTask;
	/**
	 * Registered in onCreate under an action built from the package name and unregistered in
	 * onDestroy.
	 */
	private LoadSuccessReceiver loadSuccessReceiver = new LoadSuccessReceiver();
	/**
	 * Looked up again on each onResume; onClick hides it, so its clicks only arrive after a
	 * resume.
	 */
	private View dialGuideView;
	/**
	 * 键盘是否已经显示
	 */
	boolean keyboardVisible = false;
	/**
	 * 输入框内容
	 */
	String numberText = "";
	/**
	 * 输入内容情况
	 */
	boolean contentCleared = true;
	/**
	 * 是否震动
	 */
	boolean vibrateOnPress = false;
	/**
	 * 输入时保存键值缓存
	 */
	StringBuilder keyBuffer = null;
	/** 通话记录操作管理类 */
	CallLogManager callLogManager;
	/** 上下文 */
	Context context;
	/**
	 * 提示更新dialog
	 */
	private UpdateChecker incrementDialog;

	/**
	 * Read in onResume for the key-vibration setting, which defaults to true.
	 */
	private PreferenceHelper preferences = PreferenceHelper.getInstance();

	/**
	 * 状态栏高度
	 */
	private int statusBarHeight;

	/**
	 * 按键的布局集合，用以获取并设置背景
	 */
	private ArrayList<View> keypadViews = new ArrayList<View>();

	/**
	 * 当前通话记录类型 1全部、2未接、3已接、4已拨
	 */
	int callType = 1;

	List<MultipNumber> multiNumbers = new ArrayList<MultipNumber>();

	/**
	 * 是否有拨号记录
	 */
	boolean hasRecords = false;
	/**
	 * 是否初始化
	 */
	boolean initialized = false;
	/**
	 * 待刷新降低刷新率
	 */
	boolean pendingRefresh = false;
	/**
	 * 当前可见页面的记录ID
	 */
	int selectedIndex = -1;

	boolean enabled = true;

	/**
	 * 用于显示和搜索数据更新的通知
	 */
	Handler handler = new DialHandler(this);

	/**
	 * Wires every view and listener, then starts loading data; the manager and views it creates
	 * are used by nearly every other method, so these steps must come first.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reset on each create so any flag left from an earlier instance does not count.
		initialized = false;
		setContentView(R.layout.dial);
		// Stored for the receiver and addShortcut, which read this field instead of the activity.
		context = getBaseContext();
		registerReceiver(loadSuccessReceiver, new IntentFilter(getPackageName() + ".LoadSuccessReceiver"));
		// The manager posts its results through the shared handler, so it must be created after
		// the handler field is initialised.
		callLogManager = new CallLogManager(this, handler);
		getTabHostActivity().setEventSource(callLogManager);

		horizontalLine1 = (ImageView) findViewById(R.id.heng1);
		horizontalLine2 = (ImageView) findViewById(R.id.heng2);
		horizontalLine3 = (ImageView) findViewById(R.id.heng3);
		horizontalLine4 = (ImageView) findViewById(R.id.heng4);
		verticalLine1 = (ImageView) findViewById(R.id.shu1);
		verticalLine2 = (ImageView) findViewById(R.id.shu2);
		verticalLine3 = (ImageView) findViewById(R.id.shu3);
		verticalLine4 = (ImageView) findViewById(R.id.shu4);
		verticalLine5 = (ImageView) findViewById(R.id.shu5);
		verticalLine6 = (ImageView) findViewById(R.id.shu6);
		verticalLine7 = (ImageView) findViewById(R.id.shu7);
		verticalLine8 = (ImageView) findViewById(R.id.shu8);

		dialInputLayout = (LinearLayout) findViewById(R.id.dial_input_layout);
		titleBar = (ActivityTitle) findViewById(R.id.activityTitle);
		numberInput = (EditText) findViewById(R.id.text_number);
		// Every change to the field, whether typed or set by setInputText, passes through this
		// watcher.
		numberInput.addTextChangedListener(inputWatcher);
		numberInput.setInputType(InputType.TYPE_CLASS_PHONE);
		numberInput.setCursorVisible(true);
		// 对输入框设置点击监听，显示键盘，以便选择号码
		numberInput.setOnTouchListener(new DialTouchListener(this));

		// The delete key shares the digit key listener for single presses; a long press goes to
		// its own listener.
		deleteButton = (ImageButton) findViewById(R.id.delete);
		deleteButton.setOnClickListener(keyClickListener);
		deleteButton.setOnLongClickListener(new ClearContentLongClickListener(this));

		groupTitle = (TextView) findViewById(R.id.group_title);
		View titleMore = findViewById(R.id.sms_contact_more);
		titleMore.setOnClickListener(this);
		groupTitle.setOnClickListener(this);
		logoButton = (ImageButton) findViewById(R.id.logo);

		keyboardLayout = (LinearLayout) findViewById(R.id.keyboard);
		insertSearchLayout = (LinearLayout) findViewById(R.id.insert_sear);

		callRecordList = (SwipeListView) findViewById(R.id.expandListCallRecord);
		callRecordList.setOnTouchListener(this);

		// Each key's tag is the character the shared click listener reads; zero alone also gets a
		// long-press listener.
		View kZero = findViewById(R.id.num_0);
		kZero.setTag("0");
		kZero.setOnClickListener(keyClickListener);
		kZero.setOnLongClickListener(new PlusLongClickListener(this));
		// keypadViews holds the keys in the order 0 to 9, star, hash, and is passed to the theme
		// helpers in onResume.
		keypadViews.add(kZero);

		View kOne = findViewById(R.id.num_1);
		kOne.setTag("1");
		kOne.setOnClickListener(keyClickListener);
		keypadViews.add(kOne);

		View kTwo = findViewById(R.id.num_2);
		kTwo.setTag("2");
		kTwo.setOnClickListener(keyClickListener);
		keypadViews.add(kTwo);

		View kThree = findViewById(R.id.num_3);
		kThree.setTag("3");
		kThree.setOnClickListener(keyClickListener);
		keypadViews.add(kThree);

		View kFour = findViewById(R.id.num_4);
		kFour.setTag("4");
		kFour.setOnClickListener(keyClickListener);
		keypadViews.add(kFour);

		View kFive = findViewById(R.id.num_5);
		kFive.setTag("5");
		kFive.setOnClickListener(keyClickListener);
		keypadViews.add(kFive);

		View kSix = findViewById(R.id.num_6);
		kSix.setTag("6");
		kSix.setOnClickListener(keyClickListener);
		keypadViews.add(kSix);

		View kSeven = findViewById(R.id.num_7);
		kSeven.setTag("7");
		kSeven.setOnClickListener(keyClickListener);
		keypadViews.add(kSeven);

		View kEight = findViewById(R.id.num_8);
		kEight.setTag("8");
		kEight.setOnClickListener(keyClickListener);
		keypadViews.add(kEight);

		View kNine = findViewById(R.id.num_9);
		kNine.setTag("9");
		kNine.setOnClickListener(keyClickListener);
		keypadViews.add(kNine);

		View kStar = findViewById(R.id.num_star);
		kStar.setTag("*");
		kStar.setOnClickListener(keyClickListener);
		keypadViews.add(kStar);

		View kJin = findViewById(R.id.num_jin);
		kJin.setTag("#");
		kJin.setOnClickListener(keyClickListener);
		keypadViews.add(kJin);

		// Must follow the lookup of insertSearchLayout, which receives the inflated rows.
		addNoContentViews();

		// Needs callRecordList to exist first because the adapter takes its right view width.
		callRecordAdapter = new CallLogAdapter(getTabHostActivity(), new CallRecordSelectListener(this),
				callRecordList.getRightViewWidth(), callRecordList);
		callRecordList.setAdapter(callRecordAdapter);

		searchList = (ListView) findViewById(R.id.search_list);
		searchList.setOnTouchListener(this);
		searchAdapter = new ContactSearchAdapter(this, new SearchResultListener(this));
		searchList.setAdapter(searchAdapter);
		// 初始联系人仓库，通话缓存数据 开始联系人加载缓存
		getTabHostActivity().addContactObserver(new ContactsRefreshListener(this), 1);
		// The visible frame's top is taken as the status bar height.
		Rect frame = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		statusBarHeight = frame.top;
		// In onCreate the window is often not yet laid out and top is 0; the platform's internal
		// dimension is then read by reflection.
		if (statusBarHeight == 0) {
			try {
				Class<?> clazz = Class.forName("com.android.internal.R$dimen");
				Object object = clazz.newInstance();
				// The reflected field holds a resource id, which is parsed from its string form
				// and resolved to pixels.
				int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
				statusBarHeight = getResources().getDimensionPixelSize(height);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (NumberFormatException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			}
		}
		// Unregistering first keeps the observer from being registered twice; it watches only the
		// Calls URI itself, not its descendants.
		getContentResolver().unregisterContentObserver(callLogObserver);
		getContentResolver().registerContentObserver(Calls.CONTENT_URI, false, callLogObserver);

		// 设置联系人被清楚时的监听
		getTabHostActivity().addSmsObserver(new ContactsChangeListener(this), 1);
		// 设置Tab页监听
		DialTabListener listener = new DialTabListener(this);
		// Hands the tab host a controller through which it can act on this screen.
		getTabHostActivity().setDialController(listener);

		// 设置拼音转化监听
		getTabHostActivity().addGroupCallback(new PinyinConvertListener(this), 1);

		// 每天第一次打开拨号界面时，检查升级
		if (!isFirstCheckToday()) {
			// isFirstCheckToday returns true when today's day was already recorded, so this block
			// runs only on the first open of a day; the update checker is created only when no
			// system_version value is stored.
			try {
				if (TextUtils.isEmpty(PreferenceHelper.getInstance().getString("system_version"))) {
					incrementDialog = new UpdateChecker(getParent(), false);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		// The keypad's visibility here comes from the layout, because toggleKeyboard has not run
		// yet.
		if (keyboardLayout.getVisibility() == View.GONE) {
			GuideUtil.showGuide(this, GuideUtil.GUIDE_TYPE_NAVIGATION_BAR);
		}
		// callType starts at 1, so the full call log is requested first.
		showCallType(callType);
		// Contacts load on a plain thread so onCreate does not block on them.
		new Thread(new ContactLoadTask(this)).start();
	}

	/**
	 * 显示对应类型的通话记录，该类型尚未加载时先加载
	 * 
	 * @param position
	 *            1全部 2未接 3已接 4已拨
	 */
	void showCallType(int position) {
		// Returns quietly before onCreate has built the manager and adapter.
		if (callLogManager == null || callRecordAdapter == null) {
			return;
		}
		// Until the full list is loaded, any position only triggers an async reload and leaves the
		// adapter as it is.
		if (!callLogManager.hasCalls(TAB_ALL)) {
			hasRecords = false;
			callLogManager.reloadAsync();
		} else {
			// Positions map to lists as 1 all, 2 missed, 3 incoming, 4 outgoing; for example 3
			// reads the Calls.INCOMING_TYPE list.
			if (position == 1) {
				callRecordAdapter.setData(callLogManager.getCalls(TAB_ALL), callLogManager.getGroupedCalls(TAB_ALL));
				groupTitle.setText(R.string.dial_call_records);
			} else if (position == 2) // tab_missed.
			{
				groupTitle.setText(R.string.call_missed);
				// The first request for a type starts its load and empties the list; the adapter
				// is filled on a later call once hasCalls is true.
				if (!callLogManager.hasCalls(Calls.MISSED_TYPE)) {
					callLogManager.loadCallsByType(Calls.MISSED_TYPE);
					callRecordAdapter.clear();
					return;
				}
				callRecordAdapter
						.setData(callLogManager.getCalls(Calls.MISSED_TYPE), callLogManager.getGroupedCalls(Calls.MISSED_TYPE));
			} else if (position == 3) {
				groupTitle.setText(R.string.call_connected);
				if (!callLogManager.hasCalls(Calls.INCOMING_TYPE)) {
					callLogManager.loadCallsByType(Calls.INCOMING_TYPE);
					callRecordAdapter.clear();
					return;
				}
				callRecordAdapter.setData(callLogManager.getCalls(Calls.INCOMING_TYPE),
						callLogManager.getGroupedCalls(Calls.INCOMING_TYPE));
			} else if (position == 4) {
				groupTitle.setText(R.string.call_dialed);
				if (!callLogManager.hasCalls(Calls.OUTGOING_TYPE)) {
					callLogManager.loadCallsByType(Calls.OUTGOING_TYPE);
					callRecordAdapter.clear();
					return;
				}
				callRecordAdapter.setData(callLogManager.getCalls(Calls.OUTGOING_TYPE),
						callLogManager.getGroupedCalls(Calls.OUTGOING_TYPE));
			}
			// Only reached when data was set, so a pending lazy load never triggers a redraw here.
			callRecordAdapter.notifyDataSetChanged();
			groupTitle.invalidate();
			titleBar.invalidate();
		}
	}

	/**
	 * 在后台线程中重新加载联系人
	 */
	void reloadContactsAsync() {
		try {
			// Runs on a new thread; a failure to start is printed and dropped.
			new Thread(new DelayedSearchTask(this)).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 加载联系人缓存，没有通话记录时先重新加载通话记录
	 */
	void loadContactCache() {
		// Creates the manager again if it is missing, using the same handler.
		if (callLogManager == null) {
			callLogManager = new CallLogManager(this, handler);
		}
		if (!callLogManager.hasCalls(TAB_ALL)) {
			hasRecords = false;
			callLogManager.reloadAsync();
		} else {
			// Only merges once the full call list is present; otherwise the reload runs and the
			// merge is skipped.
			callLogManager.mergeContactsWithCalls(contactList);
		}
	}

	/**
	 * 设置搜索内容并把光标放到指定位置
	 * 
	 * @param content
	 * @param selection
	 */
	void setInputText(String content, int selection) {
		// The given selection overrides the end-of-text cursor set by the one-argument version and
		// must not exceed the text length.
		setInputText(content);
		numberInput.setSelection(selection);
	}

	/**
	 * 设置搜索内容与输入框字体显示
	 * 
	 * @param content
	 */
	void setInputText(String content) {
		if (numberInput != null) {
			numberInput.setText(content);
			// Null and empty are treated alike: smaller 20sp text with a hidden cursor; any text
			// gets 28sp and a cursor at the end.
			if (content != null && content.length() > 0) {
				numberInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
				numberInput.setCursorVisible(true);
				// 光标移到末尾
				numberInput.setSelection(content.length());
			} else {
				numberInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
				numberInput.setCursorVisible(false);
			}
			// Calls onDialTabReselected only while dialIconDown is false; onTouch makes the call
			// when it is true.
			if (!getTabHostActivity().dialIconDown) {
				getTabHostActivity().onDialTabReselected();
			}
		}
	}

	/**
	 * 转换键盘显示状态
	 * 
	 * @return 转换后的状态
	 */
	final boolean toggleKeyboard() {
		// Flips the flag and shows or hides the keypad to match.
		keyboardVisible = !keyboardVisible;
		if (keyboardVisible) {
			keyboardLayout.setVisibility(View.VISIBLE);

			// The title bar is hidden only when the keypad opens with text present; nothing here
			// shows it again.
			if (!numberInput.getText().toString().equals("")) {
				titleBar.setVisibility(View.GONE);
			}
		} else {
			keyboardLayout.setVisibility(View.GONE);
		}
		return keyboardVisible;
	}

	@Override
	protected void onStart() {

		super.onStart();
		// Forcing the flag false before toggling always leaves the keypad shown.
		keyboardVisible = false;
		toggleKeyboard();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The same false-then-toggle step as in onStart, so the keypad is also left shown on
		// pause.
		keyboardVisible = false;
		toggleKeyboard();
	}

	@Override
	protected void onResume() {

		super.onResume();

		// The guide view and its close button get their listeners here, on each resume.
		dialGuideView = findViewById(R.id.dial_tabel);
		findViewById(R.id.dial_tabel_close).setOnClickListener(this);
		dialGuideView.setOnClickListener(this);
		// The guide shows until KEY_DIAL_GUIDE is stored as false, which onClick does.
		dialGuideView.setVisibility(PreferenceHelper.getInstance().getBoolean("KEY_DIAL_GUIDE", true) ? View.VISIBLE
				: View.GONE);

		BackgroundUtil.setBackGround(this);

		// Missed calls are marked read every time the screen resumes.
		CallLogManager.markMissedCallsRead(this);
		GuideUtil.showGuide(this, GuideUtil.GUIDE_TYPE_DIAL);
		vibrateOnPress = preferences.getBoolean("dialup_pressDVibration", true);
		if (callRecordAdapter != null) {
			// Redraws the log so it follows theme or data changes made while paused.
			callRecordAdapter.notifyDataSetChanged();
		}
		titleBar.applyTheme();
		// 键盘和按键的自定义背景设置
		ThemeUtils.setViewBackground(keyboardLayout, "dia_key_bg");
		ThemeUtils.setViewIcon(logoButton, "icon_logo");
		ThemeUtils.setViewIcon(deleteButton, "dia_btn_delete");
		// Keypad backgrounds and icons are applied in the keypadViews order.
		ThemeUtils.setDialKeyboardBg(keypadViews);
		ThemeUtils.setDialKeyboardIcon(keypadViews);

		ThemeUtils.setViewBackground(horizontalLine1, "keyboard_line_horizontal");
		ThemeUtils.setViewBackground(horizontalLine2, "keyboard_line_horizontal");
		ThemeUtils.setViewBackground(horizontalLine3, "keyboard_line_horizontal");
		ThemeUtils.setViewBackground(horizontalLine4, "keyboard_line_horizontal");

		ThemeUtils.setViewBackground(verticalLine1, "keyboard_line_vertical");
		ThemeUtils.setViewBackground(verticalLine2, "keyboard_line_vertical");
		ThemeUtils.setViewBackground(verticalLine3, "keyboard_line_vertical");
		ThemeUtils.setViewBackground(verticalLine4, "keyboard_line_vertical");
		ThemeUtils.setViewBackground(verticalLine5, "keyboard_line_vertical");
		ThemeUtils.setViewBackground(verticalLine6, "keyboard_line_vertical");
		ThemeUtils.setViewBackground(verticalLine7, "keyboard_line_vertical");
		ThemeUtils.setViewBackground(verticalLine8, "keyboard_line_vertical");
		
		ThemeUtils.setTextColor(numberInput, "blackwhite");
	}

	@Override
	protected void onDestroy() {
		// All cleanup shares one try, so the first exception skips the remaining steps silently,
		// but super.onDestroy still runs.
		try {
			if (incrementDialog != null) {
				incrementDialog.release();
			}
			unregisterReceiver(loadSuccessReceiver);
			getContentResolver().unregisterContentObserver(callLogObserver);
			// The manager is released and then dropped, so later code must not use it without
			// recreating it, as loadContactCache does.
			callLogManager.release();
			callLogManager = null;
			contactList.clear();
			contactList = null;
			if (handler != null) {
				// Clears each pending message code the handler may still hold before the handler
				// is dropped.
				handler.removeMessages(2000);
				handler.removeMessages(1000);
				handler.removeMessages(5000);
				handler.removeMessages(4000);
				handler.removeMessages(3000);
				handler.removeMessages(7000);
				handler.removeMessages(6000);
			}
			handler = null;
		} catch (Exception e) {
		}
		super.onDestroy();
	}

	/**
	 * 更新搜索结果内容到适配器
	 * 
	 * @param key
	 *            搜索关键字
	 * @param result
	 *            搜索结果
	 */
	public final void updateSearchResults(String key, List<ContactSearchInfo> result) {
		// Hidden first so it stays visible only in the empty-result case below.
		insertSearchLayout.setVisibility(View.GONE);
		// key must not be null; a key of only spaces counts as empty and brings the call log back.
		if (key.trim().length() > 0) {
			searchAdapter.setResults(result);
			searchAdapter.setKeyword(key);
			callRecordList.setVisibility(View.GONE);
			searchList.setVisibility(View.VISIBLE);
			// With no matches the new contact, add to contact and send message rows are shown.
			if (result.size() == 0) {
				insertSearchLayout.setVisibility(View.VISIBLE);
			}
		} else {
			searchAdapter.setKeyword(null);
			callRecordList.setVisibility(View.VISIBLE);
			searchList.setVisibility(View.GONE);
		}
		// Selection is reset and the list redrawn in both branches.
		searchAdapter.clearSelection();
		searchAdapter.notifyDataSetChanged();
	}

	/**
	 * 清除内容
	 */
	final void clearContent() {
		// Marks the field as cleared before the text is emptied, so the watcher sees the flag as
		// already set.
		contentCleared = true;
		setInputText(null);
	}

	/**
	 * 添加无搜索结果时的操作项：新建联系人、添加到已有联系人、发送短信
	 */
	private void addNoContentViews() {
		// Three actions; the loop index, 0 to 2, identifies which one was tapped.
		String[] labels = { CommonUtil.getTextResIdToStr(this, R.string.str_newlinkman),
				CommonUtil.getTextResIdToStr(this, R.string.strToBeContact),
				CommonUtil.getTextResIdToStr(this, R.string.sendSms) };
		int length = labels.length;
		for (int i = 0; i < length; i++) {
			// Inflated without a parent; the row is attached by addView below.
			View itemView = LayoutInflater.from(this).inflate(R.layout.dial_search_nocontent, null);
			TextView labelView = (TextView) itemView.findViewById(R.id.tvSearchNoContent);
			labelView.setOnClickListener(noContentClickListener);
			// The index is stored under the tvSearchNoContent key so the shared listener can tell
			// the rows apart.
			labelView.setTag(R.id.tvSearchNoContent, Integer.valueOf(i));
			labelView.setText(labels[i]);
			insertSearchLayout.addView(itemView);
		}
	}

	/**
	 * Searches off the UI thread; setKeyword must be called before execute, and the matches travel
	 * in the results field because doInBackground returns null.
	 */
	final class ContactSearchTask extends AsyncTask<Object, Integer, String[]> {
		private String keyword;
		private List<ContactSearchInfo> results;

		@Override
		protected final String[] doInBackground(Object... params) {
			// With no keyword nothing is searched and results stays as it was.
			if (keyword != null) {
				List<ContactSearchInfo> datas = new ArrayList<ContactSearchInfo>();
				for (int i = 0; i < contactList.size(); i++) {
					ContactSearchInfo contact = contactList.get(i);
					if (contact != null) {
						// Start and end are reset to -1 before matching so values from an earlier
						// search do not carry over.
						contact.setStart(-1);
						contact.setEnd(-1);
						if (ContactInfoUtil.searchDigitDialActivity(contact, keyword, true)) {
							datas.add(contact);
						}
					}
				}
				// Corporate contacts that match are tagged with name type -2 so the adapter can
				// tell them apart.
				for (int k = 0; k < CorpAddressCache.corpAddressContacts.size(); k++) {
					ContactSearchInfo corpContact = CorpAddressCache.corpAddressContacts.get(k);
					if (corpContact != null) {
						corpContact.setStart(-1);
						corpContact.setEnd(-1);
						if (ContactInfoUtil.searchDigitDialActivity(corpContact, keyword, true)) {
							datas.add(corpContact);
							corpContact.setNameType(-2);
						}
					}
				}

				// Call log entries come last and are tagged -1 by filterContacts, so results list
				// local contacts, then corporate, then call log.
				datas.addAll(filterContacts(keyword, CallLogManager.getContactSearchInfos()));
				results = datas;
			}
			return null;
		}

		@Override
		protected final void onPostExecute(String[] result) {
			// Runs on the UI thread, where updating the adapter and views is allowed.
			updateSearchResults(keyword, results);
			super.onPostExecute(result);
		}

		/**
		 * Sets the search term read by doInBackground.
		 */
		public final void setKeyword(String keyword) {
			this.keyword = keyword;
		}
	}
	/**
	 * 键盘分隔线
	 */
	private ImageView horizontalLine1;
	/**
	 * The keypad's separator lines, given themed backgrounds in onResume.
	 */
	private ImageView horizontalLine2;
	private ImageView horizontalLine3;
	private ImageView horizontalLine4;
	private ImageView verticalLine1;
	private ImageView verticalLine2;
	private ImageView verticalLine3;
	private ImageView verticalLine4;
	private ImageView verticalLine5;
	private ImageView verticalLine6;
	private ImageView verticalLine7;
	private ImageView verticalLine8;

	/**
	 * 按键点击监听
	 */
	private View.OnClickListener keyClickListener = new DialButtonClickListener(this);
	/**
	 * 按键按下与抬起状态记录
	 */
	private boolean keyPressed = false;
	/**
	 * 搜索文本框更新监听
	 */
	private TextWatcher inputWatcher = new NumberTextWatcher(this);

	/**
	 * 未获取到联系人时，点击添加监听
	 */
	private android.view.View.OnClickListener noContentClickListener = new DialNewContactClickListener(this);
	/**
	 * 记录更新获取监听
	 */
	private ContentObserver callLogObserver = new CallLogObserver(this, new Handler());

	public class LoadSuccessReceiver extends BroadcastReceiver {
		/**
		 * Holds the outer activity so the receiver can reach its fields.
		 */
		final DialActivity activity = DialActivity.this;

		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				LogUtils.e("debug", "成功接收广播4");
				// Uses the activity's stored context; the background work starts only when this
				// check returns true.
				boolean isFlag = UMTagUtil.isAddshortcutByUMTag(DialActivity.this.context);
				if (isFlag) {
					// The follow-up work runs on a new thread, not on the receiver's thread.
					new Thread(new LoadSuccessRunnable(this)).start();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * 创建删除记录菜单
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		LogUtils.e("debug", "------信息中心currentIndex1-------");
		// The menu's only handled item is clearing all call records.
		getMenuInflater().inflate(R.menu.menu_dial_activity, menu);
		return true;
	}

	/**
	 * 删除记录
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_del_allrecord:
			// Deletion happens only when the left, confirm button is pressed, through
			// ClearRecordListener.
			CommonDialog dialog = new CommonDialog(this);
			dialog.setLeftButtonRes(R.string.sure);
			dialog.setRightButtonRes(R.string.cenal);
			dialog.setTitleResId(R.string.clearCallerRecord);
			dialog.setMessageRes(R.string.clearAllCallerRecord);
			dialog.setLeftButtonListener(new ClearRecordListener(this));
			dialog.show();
			break;
		}
		// Returns true for any item, handled or not.
		return true;
	}

	/**
	 * 首次添加桌面快捷方式
	 */
	void addShortcut() {
		try {
			// The flag is stored as true before the broadcast is sent, so the shortcut is
			// requested at most once even if sending fails.
			if (GlobalVarUtil.getApplicationStringValue(this, "shortcut", "isAddshortcut", "false").equals("false")) {
				GlobalVarUtil.setApplicationStringValue(context, "shortcut", "isAddshortcut", "true");
				LogUtils.d(TAG, "快捷方式的类=getName()===" + Commhelper_login.class.getName());
				// Uses the launcher's install-shortcut broadcast; duplicate false asks it not to
				// add a second copy.
				Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
				shortcutIntent.putExtra("android.intent.extra.shortcut.NAME", getString(R.string.app_name));
				shortcutIntent.putExtra("duplicate", false);
				Intent launchIntent = new Intent("android.intent.action.MAIN");
				launchIntent.setClass(this, Commhelper_login.class);
				// TAB_INDEX -1 is passed to Commhelper_login when the shortcut is used.
				launchIntent.putExtra("TAB_INDEX", -1);
				shortcutIntent.putExtra("android.intent.extra.shortcut.INTENT", launchIntent);
				shortcutIntent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE",
						Intent.ShortcutIconResource.fromContext(this, R.drawable.appicon));
				sendBroadcast(shortcutIntent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Touching either list calls onDialTabReselected while dialIconDown is true.
		if (getTabHostActivity().dialIconDown) {
			getTabHostActivity().onDialTabReselected();
		}
		// Returns false so the list still handles the touch itself.
		return false;
	}

	/**
	 * Returns true when today's day of year matches the stored have_check_day, and always writes
	 * today's value, so a second call on the same day returns true.
	 */
	private static boolean isFirstCheckToday() {
		boolean sameDay = false;
		try {
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(System.currentTimeMillis());
			// 获取当前日期
			int day_num = calendar.get(Calendar.DAY_OF_YEAR);
			PreferenceHelper preference = PreferenceHelper.getInstance();
			sameDay = day_num == preference.getInt("have_check_day");
			preference = PreferenceHelper.getInstance();
			preference.putInt("have_check_day", day_num);
		} catch (Exception ex) {
			// On any exception the method returns false.
			ex.printStackTrace();
		}
		return sameDay;
	}

	/**
	 * 从给定联系人中筛选出匹配搜索关键字的联系人
	 * 
	 * @param keyword
	 *            搜索关键字
	 * @param contargsts
	 *            要搜索的内容
	 * @return 搜索后的内容
	 */
	private static List<ContactSearchInfo> filterContacts(String keyword, List<ContactSearchInfo> contargsts) {
		// Builds a new list of matches; each match is also tagged with name type -1 on the shared
		// object.
		List<ContactSearchInfo> results = new ArrayList<ContactSearchInfo>();
		for (int i = 0; i < contargsts.size(); i++) {
			ContactSearchInfo contact = contargsts.get(i);
			if (contact != null) {
				contact.setStart(-1);
				contact.setEnd(-1);
				if (ContactInfoUtil.searchDigitDialActivity(contact, keyword, true)) {
					results.add(contact);
					contact.setNameType(-1);
				}
			}
		}
		return results;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The more button and the group title both open the same call type menu.
		case R.id.sms_contact_more:
		case R.id.group_title:
			ActivityTitle title = titleBar;
			if (popupMenu == null) {
				popupMenu = new ActionPopupMenu(getParent());
				popupMenu.setOnItemClickListener(new DialItemClickListener(this));
			}
			// Menu order matches onItemClick's position plus one: item 0 shows all calls, item 3
			// the outgoing ones.
			String[] contents = new String[] { getString(R.string.cell_all), getString(R.string.call_missed),
					getString(R.string.call_connected), getString(R.string.call_dialed) };
			int[] icons = new int[] { R.drawable.pop_allcall, R.drawable.pop_misscall, R.drawable.pop_callin,
					R.drawable.pop_callout };
			popupMenu.showMenu(title, contents, icons);
			popupMenu.update();
			break;
		// No break: after ThemeActivity starts, control falls into the close case, so the guide is
		// also turned off and hidden.
		case R.id.dial_tabel:
			Intent intent = new Intent();
			intent.setClass(DialActivity.this, ThemeActivity.class);
			startActivity(intent);
		case R.id.dial_tabel_close:
			PreferenceHelper.getInstance().putBoolean("KEY_DIAL_GUIDE", false);
			dialGuideView.setVisibility(View.GONE);
			break;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Assumes popupMenu was already created by onClick.
		if (popupMenu.isShowing()) {
			popupMenu.dismiss();
		}
		// Maps menu index 0 to 3 onto showCallType's 1 to 4.
		showCallType(position + 1);
	}
}
