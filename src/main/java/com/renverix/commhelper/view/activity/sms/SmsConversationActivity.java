/*
 * Main conversation list screen. ConversationLoader builds the conversation list off the UI thread
 * with SmsUtil, adds unread counts and contact data, and hands the result to uiHandler. A
 * ContentObserver on the conversations URI and the SmsChangeNotifier callbacks trigger further
 * loads. A header above the list holds group notice, system message, pending and Prinofen rows;
 * their counts come from network responses in onSuccess and from AdsDbHelper, and each count
 * update posts UI_REFRESH. onResume starts loading, refetches notices and pending items when the
 * current company changes, and registers listeners that onPause, onStop and onDestroy remove
 * again.
 */
package com.renverix.commhelper.view.activity.sms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ConversationInfo;
import com.renverix.commhelper.bean.EnterpriseUserData;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.ads.ResNfAdsItem;
import com.renverix.commhelper.bean.companybusiness.res.DaibanInfoRes;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.DaibanInfoData;
import com.renverix.commhelper.bean.theme.ThemeUtils;
import com.renverix.commhelper.business.GroupBusinessRequests;
import com.renverix.commhelper.business.SmsChangeNotifier;
import com.renverix.commhelper.business.VoiceInputManager;
import com.renverix.commhelper.components.ActionListeners;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.components.SmsLoadCallback;
import com.renverix.commhelper.components.ads.AdsService;
import com.renverix.commhelper.market.AdsDbHelper;
import com.renverix.commhelper.placardbussiness.PlacardGroupActivity;
import com.renverix.commhelper.placardbussiness.protocol.response.HistoryPlacardResponse;
import com.renverix.commhelper.placardbussiness.protocol.response.result.NoticeItem;
import com.renverix.commhelper.placardbussiness.service.PlacardService;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.Utils;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.util.sms.SmsUtil;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.TabHostActivity;
import com.renverix.commhelper.view.activity.ads.SysMsgActivity;
import com.renverix.commhelper.view.activity.prinofen.PrinofenConversationActivity;
import com.renverix.commhelper.view.activity.orderedbusiness.WaitingMsgListActivity;
import com.renverix.commhelper.view.activity.sms.adapter.SmsConversationAdapter;
import com.renverix.commhelper.view.activity.sms.adapter.SmsSearchConversationAdapter;
import com.renverix.commhelper.view.custom.ActionPopupMenu;
import com.renverix.commhelper.view.custom.ActivityTitle;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.LoadingDialog;
import com.renverix.commhelper.view.custom.ToastUtil2;

import cn.quaveza.mms.UnreadMessages;

import java.util.ArrayList;

/**
 * 会话列表
 */
public class SmsConversationActivity extends BaseActivity implements
		View.OnClickListener, VoiceInputManager.VoiceResultCallback, SmsChangeNotifier.Listener, SmsLoadCallback {
	private VoiceInputManager voiceSearchManager;
	
	private static final String TAG = SmsConversationActivity.class
			.getSimpleName();
	/**
	 * Menu positions handled by onInitFinished. They reuse the values 0 and 3 of the handler codes
	 * below, but the two sets never meet: these are menu statuses, the others are Message.what
	 * values for uiHandler.
	 */
	private static final int SHOW_SECRETARY_AI = 0;
	private static final int SHOW_MARK_ALL_READ = 1;
	private static final int ACTION_VIEWCOLLECT = 2;
	/**
	 * LOAD_DATA_COMPLETE carries the loaded conversation list as the message obj. UI_REFRESH is
	 * posted after any badge count changes.
	 */
	private static final int LOAD_DATA_COMPLETE = 0;
	private static final int UI_REFRESH = 3;
	private static final int ACTION_SMS_AUTO_REPLY = 3;
	/**
	 * Posted by RefreshCallback when the tab host calls it.
	 */
	private static final int MSG_TYPE_ENTER = 80000;
	
	TextView sysSmsCount;
	TextView groupCount;
	TextView daibanCount;
	
	/**
	 * 更多选项菜单
	 */
	ActionPopupMenu moreMenu;
	/**
	 * 主页面会话列表
	 */
	ListView mainListView;
	/**
	 * 搜索结果会话列表
	 */
	ListView searchList;
	
	/**
	 * 置顶按钮
	 */
	ImageButton topButton;
	/**
	 * 搜索区域
	 */
	private View searchLayout;
	/**
	 * 搜索框
	 */
	AutoCompleteTextView searchInput;
	/**
	 * 清空搜索框按钮
	 */
	ImageButton clearButton;
	
	/**
	 * 语音搜索按钮
	 */
	ImageButton voiceSearchButton;
	
	/**
	 * 主页面会话列表适配器
	 */
	SmsConversationAdapter conversationAdapter;
	/**
	 * 搜索列表适配器
	 */
	SmsSearchConversationAdapter searchAdapter;
	/**
	 * 搜索结果游标
	 */
	Cursor searchCursor;
	
	private ActivityTitle titleBar;
	/**
	 * 主加载等待框
	 */
	private LoadingDialog loadingDialog = null;
	/**
	 * Replaced by each ConversationLoader run. The list from the first run is also the one the
	 * adapter is created with.
	 */
	private ArrayList<ConversationInfo> conversations;
	/**
	 * Saved in onPause. Header rows count as positions, so the header itself is 0.
	 */
	int firstVisiblePosition = 0;
	int msgCount = 0;
	private int pendingTotal = 0;
	
	private SmsChangeNotifier messageManager;
	
	/**
	 * At most one loader thread runs at a time. startLoadingConversations starts a new one only
	 * when this is null or has finished.
	 */
	private ConversationLoader loaderThread;
	/**
	 * 监听内容改变
	 */
	private ConversationObserver observer = new ConversationObserver();
	
	/**
	 * Registered with the tab host in onResume. Its onAction only posts MSG_TYPE_ENTER, so the
	 * work happens on uiHandler's thread.
	 */
	private RefreshCallback refreshCallback = new RefreshCallback();
	
	/**
	 * 当前activity是否处于前台
	 */
	private boolean isResumed = false;
	
	/**
	 * 界面刷新消息处理
	 */
	Handler uiHandler;
	/**
	 * guide layout
	 */
	private View guideView;
	
	/**
	 * 系统消息未读数量
	 */
	int cachedCount = 0;
	/** 短信内容未读数量 */
	int unreadCount = 0;
	
	private int loadedCount = 0;
	
	/**
	 * 是否需要刷新
	 */
	boolean needsRefresh;
	
	/**
	 * Created lazily by refreshSysMsgCount and reused for later counts.
	 */
	AdsDbHelper adsCache;
	
	/**
	 * 内部上下文
	 */
	Context baseContext;
	
	private LinearLayout emptyLayout;
	/**
	 * 开启新短信界面
	 * */
	private TextView openSmsAlertText;
	
	TabHostActivity tabHost;
	private View groupNoticeLayout;
	private View sysMsgLayout;
	private View daibanLayout;
	private View prinofenLayout;
	
	int noticeCount = 0;
	int daibanTotal = 0;
	
	private String appId = "appid=YOUR_APP_ID";
	
	/**
	 * Attached to searchInput in onCreate. Text set by the clear button or by a voice result
	 * passes through it the same way as typed text.
	 */
	private TextWatcher searchTextWatcher = new SearchTextWatcher(this);
	
	
	/**
	 * Compared in onResume to detect a company switch. lastCompany starts empty, so the first
	 * resume after company info has loaded always counts as a change.
	 */
	private String currentCompany = "";
	private String lastCompany = "";
	private boolean companyChanged;
	private PlacardService placardLoader = null;
	private GroupBusinessRequests groupRequests = null;
	
	/**
	 * Holds the items of the latest HistoryPlacardResponse only; each response clears and refills
	 * it.
	 */
	public ArrayList<NoticeItem> notices = new ArrayList<NoticeItem>();	
	/**
	 * Replaced by the msglist of each pending-items response that has prmOut.
	 */
	private ArrayList<DaibanInfoData> daibanList = new ArrayList<DaibanInfoData>();
	
	static void markNeedsRefresh(SmsConversationActivity activity) {
		activity.needsRefresh = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView calls onContentChanged, whose load thread posts to uiHandler.
		uiHandler = new ConversationHandler(this);
		setContentView(R.layout.linkman_msg_mainlist);
		voiceSearchManager = VoiceInputManager.getInstance();
		
		
		String message = getString(R.string.sms_load_alert);
		// An embedded activity uses its parent as the dialog context; a standalone one uses
		// itself.
		Activity activity = (getParent() == null) ? this : getParent();
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(activity);
			// The user can close the dialog with Back or an outside touch. Otherwise
			// dismissLoading closes it when a load finishes, or onPause does.
			loadingDialog.setCancelable(true);
			loadingDialog.setCanceledOnTouchOutside(true);
		}
		// A blank string leaves the dialog's default message.
		if (message != null && message.trim().length() > 0) {
			loadingDialog.setMessage(message);
		}
		if(!loadingDialog.isShowing()){
			loadingDialog.show();
		}

		messageManager = SmsChangeNotifier.getInstance();
		baseContext = getBaseContext();
		titleBar = (ActivityTitle) findViewById(R.id.activityTitle);
		findViewById(R.id.sms_create).setOnClickListener(this);
		findViewById(R.id.sms_menu).setOnClickListener(this);
		mainListView = (ListView) findViewById(R.id.mainList);
		topButton = (ImageButton) findViewById(R.id.top_btn);
		topButton.setOnClickListener(new ScrollToTopClickListener(this));
		
		LayoutInflater inflater = getLayoutInflater();
		LinearLayout headview = (LinearLayout) inflater.inflate(R.layout.smsconversation_headview, null);
		
		groupNoticeLayout = headview.findViewById(R.id.layout_group_notice);
		sysMsgLayout = headview.findViewById(R.id.layout_sys_msg);
		daibanLayout = headview.findViewById(R.id.layout_daiban);
		prinofenLayout = headview.findViewById(R.id.layout_prinofen);
		
		groupNoticeLayout.setOnClickListener(this);
		sysMsgLayout.setOnClickListener(this);
		daibanLayout.setOnClickListener(this);
		prinofenLayout.setOnClickListener(this);
		
		sysSmsCount = (TextView) headview.findViewById(R.id.head_sysSms_count);
		groupCount = (TextView) headview.findViewById(R.id.head_group_count);
		daibanCount = (TextView) headview.findViewById(R.id.head_daiban_count);
		
		// The header with group notice, system message, pending and IM rows is added once here, before
		// any adapter is set on this list.
		mainListView.addHeaderView(headview);
		// Hides the company-only rows before the first load. onResume repeats this, so a later
		// company change shows or hides them.
		updateCompanyViews();
		
		mainListView.setSelector(new BitmapDrawable());
		emptyLayout = (LinearLayout) this.findViewById(R.id.layoutListEmpty);
		mainListView.setEmptyView(emptyLayout);
		openSmsAlertText = (TextView) this.findViewById(R.id.tvOpenSmsAlert);
		openSmsAlertText.setOnClickListener(new NewSmsClickListener(this));
		
		searchList = (ListView) findViewById(R.id.searchList);
		searchLayout = findViewById(R.id.searchLayout);
		searchLayout.setVisibility(View.VISIBLE);
		searchInput = (AutoCompleteTextView) findViewById(R.id.autotv_searchresult2);
		clearButton = (ImageButton) findViewById(R.id.clear_ibt);
		voiceSearchButton = (ImageButton) findViewById(R.id.voice_search_ibt);
		clearButton.setOnClickListener(this);
		voiceSearchButton.setOnClickListener(this);
		searchInput.addTextChangedListener(searchTextWatcher);
		searchInput.clearFocus();
		
		mainListView.setOnScrollListener(new ListScrollListener(this));
		
		/* 设置ListView */
		mainListView.setOnItemClickListener(new ConversationItemClickListener(this));
		mainListView.setOnItemLongClickListener(new ConversationItemLongClickListener(this));
		
		SmsUtil.setDefaultSmsApp(getParent(), null);
	}
	
	/**
	 * Nulling the field after dismissing makes later calls, including the one after every loader
	 * run, do nothing.
	 */
	public final void dismissLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}
	
	/**
	 * TextUtils.isEmpty treats null and "" alike, so both hide the group notice and pending rows.
	 */
	private void updateCompanyViews(){
		if(TextUtils.isEmpty(EnterpriseUserData.getInstance().getCurrentCompany())){
			groupNoticeLayout.setVisibility(View.GONE);
			daibanLayout.setVisibility(View.GONE);
		}else{
			groupNoticeLayout.setVisibility(View.VISIBLE);
			daibanLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Title bar right-button handler. It opens the same menu as the menu key, anchored on that
	 * button.
	 */
	public void onClickTitleRight(View rightButton){
		showMoreMenu(titleBar.getRightButton());
	}
	
	/** 已存在联系人的会话长按菜单 */
	static void showExistContactMenu(SmsConversationActivity activity, ConversationInfo info) {
		// Only the conversation's first number is used, so the phone list must not be empty.
		String phone = info.getPhoneList().get(0);
		// Built on getParent(), which is non-null only when this activity is embedded in another.
		CommonDialog dialog = new CommonDialog(activity.getParent());
		dialog.setTitleText(info.getDisplayName());
		dialog.setItems(activity.getResources().getStringArray(R.array.msg_list_items_exist))
				.setDialogListener(new ContactHoldMenuListener(activity, phone, info));
		dialog.show();
	}
	
	/** 未存联系人的会话长按菜单 */
	static void showNewContactMenu(SmsConversationActivity activity, ConversationInfo info) {
		// Same rule as the contact menu: the first number only, from a non-empty list.
		String phone = info.getPhoneList().get(0);
		CommonDialog dialog = new CommonDialog(activity.getParent());
		dialog.setTitleText(info.getDisplayName());
		dialog.setItems(activity.getResources().getStringArray(R.array.msg_list_items_notexist))
				.setDialogListener(new ConversationHoldMenuListener(activity, phone, info));
		dialog.show();
	}
	
	/** 按关键字搜索短信并刷新搜索列表 */
	static void searchConversations(SmsConversationActivity activity, String keyword) {
		// Each search runs a fresh query on the base context.
		activity.searchCursor = SmsUtil.getSmsSearchList(activity.baseContext, keyword);
		// The first search creates the adapter. Later searches swap the new cursor into the
		// existing adapter.
		if (activity.searchAdapter == null) {
			activity.searchAdapter = new SmsSearchConversationAdapter(activity.baseContext, activity.searchCursor);
		} else {
			activity.searchAdapter.changeCursor(activity.searchCursor);
		}
		activity.searchAdapter.setKeyword(keyword);
		activity.searchList.setAdapter(activity.searchAdapter);
	}
	
	/** 会话删除菜单 */
	static void showDeleteMenu(SmsConversationActivity activity, ConversationInfo info) {
		CommonDialog dialog = new CommonDialog(activity.getParent());
		dialog.setTitleText(info.getDisplayName());
		dialog.setItems(new String[]{CommonUtil.getTextResIdToStr(R.string.msg_del)})
				.setDialogListener(new DeleteConversationMenuListener(activity, info));
		dialog.show();
	}
	
	/**
	 * A request that arrives while a load is running is dropped, not queued. A change during a
	 * load is picked up only by a later trigger.
	 */
	final void startLoadingConversations() {
		if (loaderThread == null || (!loaderThread.isAlive())) {
			loaderThread = new ConversationLoader();
			loaderThread.start();
		}
	}
	
	/** 解注册监听 */
	private void unregisterObserver() {
		// Uses the parent's resolver, the same one registerObserver registers with.
		getParent().getContentResolver().unregisterContentObserver(observer);
	}
	
	/** 注册监听 */
	final void registerObserver() {
		// Unregistering first keeps at most one registration. Registration happens only while
		// isResumed is true, so calls after onStop leave the observer off. With
		// notifyForDescendants true, changes under any conversation URI also notify.
		unregisterObserver();
		if (isResumed) {
			getParent().getContentResolver().registerContentObserver(Uri.parse("content://mms-sms/conversations?simple=true"), true, observer);
		}
	}
	
	static void refreshAdapter(SmsConversationActivity activity) {
		// Null until the first load has created the adapter.
		if (activity.conversationAdapter != null) {
			activity.conversationAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		guideView = findViewById(R.id.sms_tabel);
		findViewById(R.id.sms_tabel_close).setOnClickListener(this);
		// The guide shows until the user closes it. The close button stores false under
		// KEY_SMS_GUIDE, and the default is true.
		boolean visable = PreferenceHelper.getInstance().getBoolean("KEY_SMS_GUIDE", true);
		guideView.setVisibility(visable ? View.VISIBLE : View.GONE);
		
		// Must be set before registerObserver at the end of this method, which registers only
		// while this is true.
		isResumed = true;
		
		SmsUtil.clearOldNotice((getParent() == null) ? this : getParent());
		
		startLoadingConversations();
		
		// Notices and pending items are fetched only after company info has loaded, and only when
		// the company differs from the one seen last.
		if (UserData.getInstance().isHasLoadCompanyInfo()) {
			currentCompany = EnterpriseUserData.getInstance().getCurrentCompany();
			if(TextUtils.isEmpty(currentCompany)){
				// Gives "no company" a fixed marker that differs from the initial empty
				// lastCompany. The first resume without a company therefore fetches once, and
				// later resumes without one compare equal and skip the fetch.
				currentCompany = "nulll";
			}
			if (!currentCompany.equals(lastCompany)) {
				lastCompany = currentCompany;
				companyChanged = true;
				if (placardLoader == null) {
					placardLoader = new PlacardService(this);
				}
				String tel = PhoneInfoUtils.getLoginPhoneNum();
				String imei = PhoneInfoUtils.getImei();
				// Uses the raw current company, which may be empty, not the marker set above.
				String companyNo = EnterpriseUserData.getInstance().getCurrentCompany();
				// This is the publish time onSuccess stored from the first notice of an earlier
				// response for this company.
				String baseTime = EnterpriseUserData.getInstance().getRecentEnterpriseTime(companyNo);
				Log.e("看看time",String.valueOf(baseTime));
				String newBaseTime = "";
				// Adds 1 to the stored time, carrying into earlier digits, to form the query base, for example
				// "1234" becomes "1235". Without a stored time the base stays empty.
				if(baseTime!=null&&!TextUtils.isEmpty(baseTime)){
					 newBaseTime = PlacardGroupActivity.addOneToTime(baseTime, baseTime.length());
				}
				
				Log.e("see time",newBaseTime);
				
				// The response arrives in onSuccess as a HistoryPlacardResponse.
				placardLoader.fetchHistoryPlacard(tel, imei, companyNo, newBaseTime);
				
				// Exceptions on the pending-items path are printed and swallowed, so onResume
				// still goes on to ads, loading and listener registration.
				try {
					if(!TextUtils.isEmpty(PhoneInfoUtils.getLoginPhoneNum())){
						groupRequests = new GroupBusinessRequests(this);
						// Requested only after a successful login and while no pending response is
						// cached. onSuccess caches a response only when it has items, so an empty
						// answer is requested again on the next company change.
						if (PhoneInfoUtils.isLoginSuccess()&& EnterpriseUserData.getInstance().daibanInfoRes() == null) {
								String currentCompany = EnterpriseUserData.getInstance().getCurrentCompany();
								String userId = EnterpriseUserData.getInstance().getCurrentUsername();
								if(TextUtils.isEmpty(currentCompany)){
									ToastUtil2.showShort("当前无集团号");
								}else{
									Log.e("mei","wwww");
									groupRequests.requestDaibanInfo(currentCompany, userId);
								}
						}
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
			
			}
		}
		
		
		AdsService.requestAds(this, true,new ActivityRefreshListener(this));
		
		// Besides the loader above, this starts a RefreshRunnable thread on every resume.
		startBackgroundLoad();
		
		updateCompanyViews();
		
		registerObserver();
		LogUtils.e("rk", "-------联系人新增监听1---------");
		if(getTabHostActivity() != null){
			// Paired with RefreshCallback, whose onAction posts MSG_TYPE_ENTER.
			getTabHostActivity().addSmsObserver(refreshCallback,11);
		}
		
		// Paired with removeListener in onPause, so the content-changed and broadcast callbacks
		// reach this screen only between resume and pause.
		messageManager.addListener(this);
		
		titleBar.applyTheme();
		ThemeUtils.setViewIcon(voiceSearchButton, "voice_search");
	}

	@Override
	public void onSuccess(BusinessRequest request, Object data) {
		super.onSuccess(request, data);
		// Dispatches on the request's result class. Each branch may update a badge count and post
		// UI_REFRESH.
		if (HistoryPlacardResponse.class.equals(request.classResult)) {
			
			HistoryPlacardResponse response = (HistoryPlacardResponse) data;
			
			// Replaces the list rather than appending, so noticeCount below is the size of the
			// latest response alone.
			notices.clear();
			notices.addAll(response.result.items);
			
			if(notices==null||ListUtils.isEmpty(notices)||0==notices.size()){
				
			}else{
				ArrayList<ResNfAdsItem> list = new ArrayList<ResNfAdsItem>();
				// Each notice is stored in the ads database as an enterprise-notice item.
				AdsDbHelper helper = new AdsDbHelper(); 
				int i = 0;
				for (NoticeItem item : notices) {
					Log.e("mei","加载公告");
					ResNfAdsItem resNfAdsItem = new ResNfAdsItem(item.title, item.summary,
							item.companyNo, item.content, item.url, item.imageUrl,
							ResNfAdsItem.TYPE_ENTERPRISE_NOTICE, item.noticeId, item.publisher,item.publishTime,0);
					// Only the first item's company, id and publish time are stored as the most
					// recent. That time becomes baseTime on the next fetch for the company.
					if(i==0){
						EnterpriseUserData.getInstance().setRecentEnterpriseNotice(item.companyNo, item.noticeId);
						EnterpriseUserData.getInstance().setRecentEnterpriseTime(item.companyNo, item.publishTime);
					}
					i++;
					list.add(resNfAdsItem);
				}
				helper.insertHisItems(list);
			}
			
			/**
			 * 显示群公告数目
			 * */
			noticeCount = notices.size();
			// Also posted for an empty response, so a zero count is shown as well.
			uiHandler.sendEmptyMessage(UI_REFRESH);
			
		}
				
		if (DaibanInfoRes.class.equals(request.classResult)) {
			DaibanInfoRes response = (DaibanInfoRes) data;
			// Without prmOut, daibanList keeps its previous contents, but the check below still
			// treats the response as empty.
			if(response.prmOut!=null){
				daibanList = response.prmOut.msglist;
			}
			// An empty answer shows a toast, is not cached, and leaves daibanTotal and the badge
			// unchanged.
			if(response.prmOut==null||ListUtils.isEmpty(daibanList)){
				ToastUtil2.showLong("无数据");
			}else{
				EnterpriseUserData.getInstance().setDaibanInfoRes(response);
				ArrayList<ResNfAdsItem> daibanItemList = new ArrayList<ResNfAdsItem>();
				AdsDbHelper daibanHelper = new AdsDbHelper(); 
				int i = 0;
				Log.e("mei","加载待办");
				for (DaibanInfoData daibanItem : daibanList) {
					i++;
					// Each item gets its zero-based position as a string: the first item "0", the
					// third "2".
					ResNfAdsItem resNfAdsItem = new ResNfAdsItem(ResNfAdsItem.TYPE_WAITINGMSG_NOTICE, daibanItem.seqno, daibanItem.type, daibanItem.createtime, String.valueOf(i-1), 0);
					daibanItemList.add(resNfAdsItem);
				}
				daibanHelper.insertWaitingItems(daibanItemList);
				
				/**
				 * 显示待办数目
				 * */
				daibanTotal = daibanList.size();
				uiHandler.sendEmptyMessage(UI_REFRESH);
				
			}
			
			
		
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		firstVisiblePosition = mainListView.getFirstVisiblePosition();
		if (loadingDialog != null) {
			// Dropping the dialog here means a load that finishes later finds it null and does
			// nothing.
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		messageManager.removeListener(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Cleared before unregistering, so any later registerObserver call leaves the observer off
		// until the next resume.
		isResumed = false;
		unregisterObserver();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterObserver();
		messageManager.release();
	}

	/**
	 * 启动后台线程加载会话
	 */
	private void startBackgroundLoad() {
		// Unlike startLoadingConversations, each call starts its own thread, even while an earlier
		// one is still running.
		Thread run = new Thread(new RefreshRunnable(this));
		run.start();
	}

	/**
	 * 统计未读会话数并刷新界面
	 */
	public final void loadSessionCount() {
		// The count is the size of the thread list UnreadMessages returns. This runs on the loader
		// thread, and sendEmptyMessage moves the refresh to uiHandler's thread.
		unreadCount = UnreadMessages.loadUnreadThreads(this, new Message()).size();
		uiHandler.sendEmptyMessage(UI_REFRESH);
	}
	
	/** 读取系统消息未读数并刷新界面 */
	static void refreshSysMsgCount(SmsConversationActivity activity) {
		// The helper is created on first use and reused. Its unread count is posted through the
		// same UI_REFRESH message.
		if (activity.adsCache == null) {
			activity.adsCache = new AdsDbHelper();
		}
		activity.cachedCount = activity.adsCache.countUnread();
		activity.uiHandler.sendEmptyMessage(UI_REFRESH);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sms_create:
			startActivity(new Intent(this, SmsCreateMessage.class));
			StatisiticUtil.functiontSatistics(this, "sms_mms_new_sms");
			break;
		case R.id.sms_menu:
			showMoreMenu(v);
			break;
		case R.id.voice_search_ibt:
			voiceSearchManager.start(getParent(), this);
			StatisiticUtil.functiontSatistics(this, "sms_search_by_voice");
			break;
		case R.id.clear_ibt:
			// Clearing the text passes through searchTextWatcher just as typing does.
			searchInput.setText("");
			break;
		case R.id.sms_tabel_close:
			PreferenceHelper.getInstance().putBoolean("KEY_SMS_GUIDE", false);
			guideView.setVisibility(View.GONE);
			break;
			
		case R.id.layout_group_notice:
			// Zeroing the count before opening the screen clears the badge on the next UI_REFRESH.
			noticeCount = 0;
			Intent groupBusinessIntent = new Intent();
			groupBusinessIntent.setClass(this, PlacardGroupActivity.class);
			startActivity(groupBusinessIntent);
			break;
			
		case R.id.layout_daiban:
			// Same as for notices: the pending badge reads zero from the next refresh on.
			daibanTotal = 0;
			Intent daibanIntent = new Intent();
			daibanIntent.setClass(this, WaitingMsgListActivity.class);
			startActivity(daibanIntent);
			break;
			
		case R.id.layout_sys_msg:
			Intent sysMsgIntent = new Intent();
			sysMsgIntent.setClass(this, SysMsgActivity.class);
			startActivity(sysMsgIntent);
			break;
			
		case R.id.layout_prinofen:
			Intent prinofenIntent = new Intent();
			prinofenIntent.setClass(this, PrinofenConversationActivity.class);
			startActivity(prinofenIntent);
			break;

		default:
			break;
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Back is acted on only at the first key-down, not on repeats, and that event is consumed.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
			System.out.println("jdoe dispatchKeyEvent");
			super.onBackPressed();
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:// 菜单按键
			showMoreMenu(titleBar.getRightButton());
			break;
		default:
			break;
		}
		// The menu key still reaches super after the menu is shown.
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 更多菜单选项处理
	 */
	@Override
	public final void onInitFinished(int status) {
		// Status values 0 to 3 are positions in the more menu. They follow the icon order in
		// showMoreMenu: AI delete, mark read, collection, auto reply. -1 opens the Prinofen
		// conversation screen instead.
		switch (status) {
			case -1:
				Intent intent = new Intent();
				intent.putExtra(PrinofenConversationActivity.class.getName(), true);
				intent.setClass(this, PrinofenConversationActivity.class);
				startActivity(intent);
				break;
			case SHOW_SECRETARY_AI:
				Intent i = new Intent(baseContext,
						SmsConversationSortDeleteActivity.class);
				// Passes the number of conversations currently held by the adapter, or 0 while the
				// first load has not yet created it.
				i.putExtra("converData", conversationAdapter == null ? 0 : conversationAdapter.getCount());
				startActivity(i);
				StatisiticUtil.functiontSatistics(SmsConversationActivity.this, "sms_delete_ai__enter");
				break;
			case SHOW_MARK_ALL_READ:
				CommonUtil.showCheckDialog(getParent(), getString(R.string.tag_read_title),
						getString(R.string.tag_read_message),
						new SetAllReadListener(SmsConversationActivity.this));
				break;
			case ACTION_SMS_AUTO_REPLY:
				startActivity(new Intent(SmsConversationActivity.this,
						SmsAutoReplyActivity.class));
				break;
			case ACTION_VIEWCOLLECT:
				startActivity(new Intent(SmsConversationActivity.this,
						SmsViewCollectionActivity.class));
				break;
				
			default:
				
				break;
		}
	}
	/**
	 * 更多选项菜单显示
	 */
	private void showMoreMenu(View v) {
		// The popup and its listener are created once. Each show passes the labels and icons
		// again, and the icon order must match both the label array and the status constants in
		// onInitFinished.
		if (moreMenu == null) {
			moreMenu = new ActionPopupMenu(getParent());
			moreMenu.setOnItemClickListener(new PopupItemClickListener(this));
		}
		String[] strs_sms = getResources().getStringArray(R.array.strs_sms);
		moreMenu.showMenu(v, strs_sms, new int[] {
				R.drawable.smsmms_ai_delete,
				R.drawable.menu_setting_read_normal,
				R.drawable.menu_view_collect, R.drawable.menu_auto_reply });
		moreMenu.update();
	}
	
	/**
	* 接收语音转换文字的结果
	* 
	* @param json
	* 语音转换后的文字
	*/
	@Override
	public final void onResult(String json) {
		String hello = json;
		
		if (hello != null) {
			StringBuffer result = new StringBuffer();
			// Appends to the trimmed box text: " abc " with the result "def" gives "abcdef" before
			// Utils.format. A null result leaves the box unchanged.
			String currentContent = searchInput.getText().toString().trim();
			result.append(currentContent).append(hello);
			String val = Utils.format(result.toString());
			searchInput.setText(val);
		}
		
	}
	
	@Override
	public final void onContentChanged() {
		// Also overrides Activity's hook, so it runs during setContentView as well as on notifier
		// callbacks. Each call starts a new background refresh.
		startBackgroundLoad();
	}

	@Override
	public final void onBroadcastReceived() {
		startBackgroundLoad();
	}
	
	final class RefreshCallback implements ActionListeners{

		@Override
		public final void onAction() {
			uiHandler.sendEmptyMessage(MSG_TYPE_ENTER);
		}
		
	}
	
	/** 会话数据加载 */
	final class ConversationLoader extends Thread {
		@Override
		public final void run() {
			Activity activity;
			try {
				// The observer stays unregistered after the load and returns only when
				// registerObserver runs again.
				unregisterObserver();
				activity = (getParent() == null) ? SmsConversationActivity.this : getParent();
				conversations = SmsUtil.getConversationList(activity, -1l);
				SmsUtil.countUnreadMms(conversations, activity);
				SmsUtil.countUnreadSms(conversations, activity);
				SmsUtil.updateContact(conversations, activity);
				// The first load creates the adapter. Later loads pass the new list to the
				// existing adapter on the UI thread, with the completion message.
				if (conversationAdapter == null) {
					conversationAdapter = new SmsConversationAdapter(activity, conversations);
				}
				// Only the first load that finds the dialog still open closes it.
				dismissLoading();
				// 统计未读会话数
				loadSessionCount();
				// The list travels as the message obj. A failed load is printed only, so the
				// dialog stays open and no completion message is posted.
				uiHandler.obtainMessage(LOAD_DATA_COMPLETE, conversations).sendToTarget();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/** 监听会话内容改变 */
	private final class ConversationObserver extends ContentObserver {
		public ConversationObserver() {
			// The observer field is initialized while the activity is constructed on the main
			// thread, so this Handler uses the main looper and onChange runs there.
			super(new Handler());
		}

		@Override
		public final void onChange(boolean selfChange) {
			// Goes through the single-loader guard, so a burst of changes during a load starts no
			// extra thread.
			startLoadingConversations();
		}
	}
}
