/*
 * Shows the company directory for the enterprise currently chosen in EnterpriseUserData. The
 * screen has a list of pinned groups above a group list, a navigation bar of organisation levels,
 * a search box with voice input, and a menu for sort order and merging contacts. Lifecycle
 * callbacks and menu actions set currentCompanyId, currentCompanyName and needsReload, then post
 * refreshMsg to the handler or call refreshGroups directly. refreshGroups rebuilds the adapter and
 * starts CompanyContactSync only while needsReload is set. startSearchTimer schedules a
 * SearchTimerTask that queries CorpaddressDatabase off the main thread and sends message 13
 * through the handler.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.EnterpriseUserData;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.companycontact.CorpaddressCompany;
import com.renverix.commhelper.bean.companycontact.CorpaddressGroups;
import com.renverix.commhelper.bean.companycontact.EdeskGroupContact;
import com.renverix.commhelper.bean.companycontact.NavigationInfoBean;
import com.renverix.commhelper.bean.companycontact.res.resbean.CorpaddressGroupsBean;
import com.renverix.commhelper.business.CompanyContactSync;
import com.renverix.commhelper.business.VoiceInputManager;
import com.renverix.commhelper.components.SmsLoadCallback;
import com.renverix.commhelper.corpaddress.db.CorpaddressDatabase;
import com.renverix.commhelper.util.BackgroundUtil;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.GuideUtil;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.contacts.adapter.EdeskGroupAdapter2;
import com.renverix.commhelper.view.activity.contacts.adapter.TopGroupAdapter;
import com.renverix.commhelper.view.custom.ActionPopupMenu;
import com.renverix.commhelper.view.custom.ActivityTitle;
import com.renverix.commhelper.view.custom.DirMenuPopup;
import com.renverix.commhelper.view.custom.GroupSelectPopup;
import com.renverix.commhelper.view.custom.LoadingDialog;
import com.renverix.commhelper.view.custom.NavigationBar;

import java.util.Calendar;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 
 * 企业通讯录界面
 * 
 */

@SuppressLint("NewApi")
public class ContactCompanyFragment extends Fragment implements View.OnClickListener,
		VoiceInputManager.VoiceResultCallback, BusinessHttp.ResultCallback, NavigationBar.OnNavigationListener {
	static final String TAG = ContactCompanyFragment.class.getSimpleName();
	ListView topListView;
	TopGroupAdapter topAdapter;
	CorpaddressGroups topGroups;
	LoadingDialog contactPopup;
	EdeskGroupAdapter2 groupAdapter;
	EdeskGroupContact edeskGroup;
	private LinearLayout titleLayout;
	private ImageView smsMenuView, smsCreateView;
	NavigationBar navigationBar;
	String[] menuItems;
	public ImageButton clearButton;
	public ImageButton voiceButton;
	/**
	 * Gate for refreshGroups, set when the company, the sort order or the first display calls for
	 * a new adapter and a new load, and cleared before that load starts.
	 */
	boolean needsReload;

	private View rootView;
	private VoiceInputManager voiceController;
	private ListView groupListView;

	ActivityTitle activityTitle;
	CorpaddressCompany companyInfo;
	ActionPopupMenu menuWindow;
	GroupSelectPopup searchBar;

	private boolean firstLoad = true;

	private LoadingDialog sortPopup = null;

	private int groupIndex = 0;
	String currentGroupName = "";

	private int queryType = 0;

	/**
	 * Read once when the fragment object is constructed; onMenuItemSelected toggles it between 1
	 * and 2 and writes it back to UserData.
	 */
	int contactOrderType = UserData.getInstance().getContactOrderType();

	CorpaddressDatabase dataManager = null;
	// 当前显示的企业
	String currentCompanyId = "";
	/**
	 * Paired with currentCompanyId; it is filled from getRootOrgId or from the navigation bar, and
	 * it is passed to CompanyContactSync and to each NavigationInfoBean built here.
	 */
	String currentCompanyName = "";
	/**
	 * Navigation level last chosen; resetSearchState puts it back to 0.
	 */
	int selectedIndex = 0;
	int contactCount = 0;
	long startTime = Calendar.getInstance().getTimeInMillis();
	long elapsed;
	long lastRefreshTime = 0L;
	Context context;
	private final int unusedCode = 4;
	// 更新
	private final int refreshMsg = 8;
	/**
	 * Same value as the literal 13 that SearchTimerTask sends once a query finishes.
	 */
	private final int searchMsg = 13;
	/**
	 * Created in onActivityCreated as a FragmentHandler holding this fragment; SearchTimerTask,
	 * which runs on a Timer thread, reports back through it.
	 */
	Handler handler;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent, so layout parameters on the layout's root element are not
		// resolved against the container.
		rootView = inflater.inflate(R.layout.contact_company_directory, null);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// context must be set first, because the dialog, adapters and popups created below all
		// take it.
		context = getActivity();
		dataManager = CorpaddressDatabase.getInstance();
		// The handler exists before anything posts to it; the refresh message sent at the end of
		// this method is the first.
		handler = new FragmentHandler(this);
		activityTitle = (ActivityTitle) rootView.findViewById(R.id.activityTitleCompany);

		groupListView = (ListView) rootView.findViewById(R.id.contactGroupListView);
		searchResultScroll = (HorizontalScrollView) rootView.findViewById(R.id.scoreView);

		smsMenuView = ((ImageView) rootView.findViewById(R.id.sms_menu));
		smsCreateView = ((ImageView) rootView.findViewById(R.id.sms_create));
		smsMenuView.setOnClickListener(this);
		smsCreateView.setOnClickListener(this);

		contactPopup = new LoadingDialog(context);
		orderByAbcView = ((TextView) rootView.findViewById(R.id.order_by_abc));
		orderByAbcImage = ((ImageView) rootView.findViewById(R.id.image_order_by_abc));
		groupListView.setOnItemClickListener(new FragmentItemClickListener(this));
		groupListView.setOnItemLongClickListener(new FragmentItemLongClickListener(this));

		topListView = (ListView) rootView.findViewById(R.id.topListView);
		// topGroups is shared with topAdapter; buildTopGroups refills this same instance rather
		// than replacing it, so the adapter keeps showing current data.
		topGroups = new CorpaddressGroups();
		topAdapter = new TopGroupAdapter(context, topListView, topGroups);
		topListView.setAdapter(topAdapter);
		topListView.setOnItemClickListener(new FragmentGroupClickListener(this));

		navigationBar = (NavigationBar) rootView.findViewById(R.id.myNavigationBar);
		navigationBar.refreshItems();
		navigationBar.setOnNavigationListener(this);

		searchInput = (AutoCompleteTextView) rootView.findViewById(R.id.autotv_searchresult2);
		searchInput.clearFocus();
		searchInput.addTextChangedListener(this.searchTextWatcher);

		clearButton = (ImageButton) rootView.findViewById(R.id.clear_ibt);
		voiceButton = (ImageButton) rootView.findViewById(R.id.voice_search_ibt);
		voiceController = VoiceInputManager.getInstance();

		// The byte argument only selects the package-visible constructor, and its value is
		// ignored.
		SearchButtonListener searchListener = new SearchButtonListener((byte) 0);
		voiceButton.setOnClickListener(searchListener);
		clearButton.setOnClickListener(searchListener);

		// 初始化分组弹出窗
		if (searchBar == null) {
			// Created once per fragment instance; SearchClearCallback empties the search text and
			// dismisses it.
			searchBar = new GroupSelectPopup(context, new SearchClearCallback());
		}
		// 刷新标题栏
		titleLayout = (LinearLayout) rootView.findViewById(R.id.lyTitle);
		groupTitleView = (TextView) rootView.findViewById(R.id.group_title);

		titleLayout.setOnClickListener(new FragmentSearchClickListener(this));
		// 刷新标题栏和数据
		handler.sendEmptyMessage(refreshMsg);
	}

	// 首次进入时显示置顶功能引导
	static void showSetTopGuide(ContactCompanyFragment fragment) {
		// GuideUtil.isFirstShow with the key isfirst_set_top decides whether the guide appears;
		// fragment.context is cast to Activity to read screen metrics, so it must be one.
		if (GuideUtil.isFirstShow(fragment.context, "isfirst_set_top")) {
			Dialog dialog = new Dialog(fragment.context, R.style.GuideDialog);
			View guideView = LayoutInflater.from(fragment.context).inflate(R.layout.guide_set_top, null);
			guideView.findViewById(R.id.dismiss).setOnClickListener(new DismissDialogClickListener(fragment, dialog));
			dialog.setContentView(guideView);
			DisplayMetrics metrics = new DisplayMetrics();
			((Activity) fragment.context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
			int widthPixels = metrics.widthPixels;
			Window window = dialog.getWindow();
			WindowManager.LayoutParams attributes = window.getAttributes();
			// Dialog width is 97% of the screen width, truncated: a 1080-pixel screen gives
			// 1047.6, stored as 1047.
			attributes.width = (int) (widthPixels * 0.97);
			window.setAttributes(attributes);
			dialog.show();
		}
	}

	private TextView orderByAbcView;
	private ImageView orderByAbcImage;

	@Override
	public void onResume() {
		super.onResume();
		// 设置背景
		BackgroundUtil.setBackGround(context);
		// The first resume builds the list even when the user has no company.
		needsReload = groupAdapter == null;
		// 重置状态：
		searchKeyword = EnterpriseUserData.getInstance().getCurrentCompany();
		// The id is trimmed only for the comparison; a null company leaves the current state
		// untouched.
		if (searchKeyword != null && !searchKeyword.trim().equals(currentCompanyId)) {
			dataManager = CorpaddressDatabase.getInstance();
			currentCompanyId = searchKeyword;
			// The root organisation and the company list are both reloaded, so the next
			// showGroupTitle finds the new company's display name.
			currentCompanyName = dataManager.getRootOrgId(currentCompanyId);
			companyInfo = dataManager.getCompanies();
			resetSearchState();
			Log.e(TAG, "onResume" + currentGroupName);
			needsReload = true;
		}
		// 刷新数据
		if (handler != null) {
			// Guarded because the handler is only created in onActivityCreated.
			handler.sendEmptyMessage(refreshMsg);
		}
	}

	/**
	 * 
	 * <p>
	 * 重置当前搜索状态为根目录
	 * </p>
	 * 
	 */
	final void resetSearchState() {
		// An empty currentGroupName makes the next showGroupTitle fall back to the company's
		// display name; a null searchResult drops the result of any earlier query.
		currentGroupName = "";
		navigationBar.clear();
		selectedIndex = 0;
		searchResult = null;
	}

	@Override
	public void onResult(String resultText) {
	}

	/**
	 * 实时查询搜索结果
	 */
	public final void startSearchTimer() {
		try {
			// 刷新标题栏组织名称
			if (!TextUtils.isEmpty(searchInput.getText().toString()) && navigationBar.getVisibleCount() > 1) {
				currentCompanyId = searchKeyword;
				currentCompanyName = dataManager.getRootOrgId(currentCompanyId);

				resetSearchState();
				Log.e(TAG, "findMatchContent" + currentGroupName);
				showGroupTitle(currentGroupName);
			}
			// The query runs 800 ms after this call, on the Timer's own thread rather than the
			// main thread.
			searchTimer = new Timer();
			searchTask = new SearchTimerTask();
			searchTimer.schedule(searchTask, 800);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * Icons pair by index with strs_company_contact_menu; entry 0 is the sort item, whose label is
	 * replaced at run time.
	 */
	int[] menuIcons = { R.drawable.sort_pic, R.drawable.contact_menu_merge_contact,
			R.drawable.contact_menu_caiyun_backup };

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 点击新建
		case R.id.sms_create:
			Intent createIntent = new Intent(context, EditContactActivity.class);
			ContactBean bean = new ContactBean();
			createIntent.putExtra("linkMan", bean);
			createIntent.putExtra("from", 1);
			startActivity(createIntent);
			StatisiticUtil.functiontSatistics(context, "contact_add_contact");
			break;
		// 点击顶部图标
		case R.id.sms_menu:
			ImageButton btnMaintain = activityTitle.getRightButton();
			// The popup is built once and reused; only its items are refreshed on each tap.
			if (menuWindow == null) {
				menuWindow = new ActionPopupMenu(getActivity());
				menuWindow.setOnItemClickListener(new FragmentPopupItemClickListener(this));
			}
			// The array is fetched again on every tap so that entry 0 can carry the current sort
			// name.
			menuItems = getResources().getStringArray(R.array.strs_company_contact_menu);
			// 设置排序方式
			int orderType = UserData.getInstance().getContactOrderType();
			menuItems[0] = DirectoryActivity.sortTypeName(orderType);
			menuWindow.showMenu(btnMaintain, menuItems, menuIcons);
			menuWindow.update();
			break;
		default:
			break;
		}
	}

	// 处理菜单项点击：0 切换排序方式，2 合并联系人
	static void onMenuItemSelected(ContactCompanyFragment fragment, int position) {
		// Uses menuWindow and menuItems, which the sms_menu branch of onClick sets up before the
		// menu is shown; position 1 falls to default and does nothing.
		switch (position) {
		case 0:
			// Toggle: 1 becomes 2, and any other value, 2 or an unset 0 alike, becomes 1.
			if (fragment.contactOrderType == 1) {
				fragment.contactOrderType = 2;
			} else {
				fragment.contactOrderType = 1;
			}
			UserData.getInstance().setContactOrderType(fragment.contactOrderType);
			// A new order reloads from the company root: the view is reset, and needsReload makes
			// refreshGroups rebuild the adapter and re-run the sync with the new order.
			fragment.currentCompanyName = fragment.dataManager.getRootOrgId(fragment.currentCompanyId);
			fragment.companyInfo = fragment.dataManager.getCompanies();
			fragment.resetSearchState();
			fragment.needsReload = true;
			fragment.refreshGroups();
			// The menu is shown again with the new label, so the change is visible at once.
			fragment.menuItems[0] = DirectoryActivity.sortTypeName(fragment.contactOrderType);
			fragment.menuWindow.showMenu(fragment.activityTitle.getRightButton(), fragment.menuItems,
					fragment.menuIcons);
			fragment.menuWindow.update();
			break;
		case 2:
			StatisiticUtil.functiontSatistics(fragment.context, "merge_contact");
			fragment.startActivity(new Intent(fragment.context, MergeContactActivity.class));
			break;
		default:
			break;
		}
	}

	// 更新电话总数
	public final void updateContactCountHint() {
		// The hint is built from two string resources around contactCount, for example prefix + 12
		// + suffix.
		searchInput.setHint(
				CommonUtil.getTextResIdToStr(R.string.strContactTotal) + contactCount
						+ CommonUtil.getTextResIdToStr(R.string.strPerpon));
	}

	EdeskGroupContact searchResult = null;
	Timer searchTimer = null;
	SearchTimerTask searchTask = null;

	// 异步加载通讯录
	final void loadContacts() {
		// The sync receives the current org and the order type; its results come back through
		// FragmentLoadCallback, not through this method.
		CompanyContactSync sync = new CompanyContactSync(context, currentCompanyId, currentCompanyName,
				new FragmentLoadCallback(this), false, PhoneInfoUtils.getLoginPhoneNum(), contactOrderType);
		sync.execute();
	}

	// 在导航栏添加一级
	static void addNavigationItem(ContactCompanyFragment fragment, int level, String name) {
		// Each level stores the company id and name current at the moment it is added.
		NavigationInfoBean navigationInfo = new NavigationInfoBean(name, level, fragment.currentCompanyId,
				fragment.currentCompanyName);
		fragment.navigationBar.addNavigation(navigationInfo);
	}

	// 筛选出置顶的分组并排序
	protected final CorpaddressGroups buildTopGroups(EdeskGroupContact searchResult2) {
		// Refills the shared topGroups that topAdapter displays. Any item whose isTop is not "-1"
		// counts as pinned, so isTop values -1, 0 and 2 keep the last two, which are then sorted
		// by their natural order.
		topGroups.clear();
		for (int i = 0; i < searchResult2.allItem.getSize(); i++) {
			CorpaddressGroupsBean bean = searchResult2.allItem.get(i);
			if (!bean.isTop.equals("-1")) {
				topGroups.add(bean);
			}
		}
		Collections.sort(topGroups.getAllItem());
		return topGroups;
	}

	// 更新顶部统计导航栏
	final void refreshGroups() {
		updateContactCountHint();
		activityTitle.setBackClickListener(new FragmentReloadClickListener(this));
		// The flag is cleared before loading, so a second refresh arriving during the load does
		// not start another sync.
		if (needsReload) {
			needsReload = false;
			Log.e(TAG, new StringBuilder().append(needsReload).toString());
			// A new adapter is built around edeskGroup each time a reload is due.
			groupAdapter = new EdeskGroupAdapter2(context, edeskGroup);
			groupListView.setAdapter(groupAdapter);
			// 初始化
			Log.e(TAG, "swidthToGroup" + currentGroupName);
			showGroupTitle(currentGroupName);
			loadContacts();
		}
		Log.e(TAG, new StringBuilder().append(needsReload).toString());
	}

	@Override
	public void onNavigationSelected(int index, String orgId, String orgName) {
		// Jumping to a level swaps the org to load but leaves needsReload alone, so the existing
		// adapter stays.
		selectedIndex = index;
		currentCompanyId = orgId;
		currentCompanyName = orgName;
		loadContacts();
	}

	@Override
	public void onNavigationCleared() {
	}

	final class SearchTimerTask extends TimerTask {

		@Override
		public final void run() {
			// Runs on the Timer thread: empty text loads the whole org tree of the current
			// company, and any other text searches that company's contacts.
			String filterText = searchInput.getText().toString();
			if (TextUtils.isEmpty(filterText)) {
				Log.e("etInputSearch-------------", "isEmpty");
				searchResult = dataManager.getOrgTree(currentCompanyId, currentCompanyName);
			} else {
				Log.e("etInputSearch-------------", filterText);
				searchResult = dataManager.searchContacts(currentCompanyId, searchInput.getText().toString());
			}
			// The result is left in searchResult before message 13, equal to searchMsg, is sent.
			handler.sendEmptyMessage(13);
		}
	}

	// 清空搜索内容并关闭分组弹出窗
	public final class SearchClearCallback implements SmsLoadCallback {

		@Override
		public final void onInitFinished(int state) {
			// Checked first because setText fires the TextWatcher even on an empty field; the
			// popup is dismissed in either case.
			if (searchInput.getText().length() > 0)
				searchInput.setText("");
			searchBar.dismiss();
		}
	}

	private final class SearchButtonListener implements View.OnClickListener {

		private SearchButtonListener() {
		}

		SearchButtonListener(byte paramByte) {
			this();
		}

		@Override
		public final void onClick(View view) {
			switch (view.getId()) {
			// 语音搜索
			case R.id.voice_search_ibt:
				// Voice results are delivered to this fragment's onResult.
				voiceController.start(getActivity(), ContactCompanyFragment.this);
				break;
			// 清空内容
			case R.id.clear_ibt:
				// Setting null empties the field, and the text watcher sees it like any other
				// edit.
				searchInput.setText(null);
				break;
			default:
				break;
			}
		}
	}

	private HorizontalScrollView searchResultScroll;

	@Override
	public void onSuccess(BusinessRequest request, Object result) {
	}

	@Override
	public void onError(BusinessRequest request, Object result) {
	}

	@Override
	public void onPreExecute(BusinessRequest request) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	DirMenuPopup loadingView;

	private String searchKeyword = "";
	private TextWatcher searchTextWatcher = new FragmentSearchTextWatcher(this);
	private TextView groupTitleView;
	private AutoCompleteTextView searchInput;

	// 更新顶部的路由描述
	private void showGroupTitle(String groupName) {
		// An empty name falls back to the company's display name. With companyInfo null nothing
		// changes; with no companies, or no name for the id, the path bar is hidden.
		if (TextUtils.isEmpty(groupName)) {
			if (companyInfo != null) {
				if (companyInfo.companys.size() > 0) {
					// An empty current id is filled from EnterpriseUserData before the name
					// lookup.
					if (TextUtils.isEmpty(currentCompanyId)) {
						currentCompanyId = EnterpriseUserData.getInstance().getCurrentCompany();
					}
					String companyName = companyInfo.getDisplayName(currentCompanyId);
					if (!TextUtils.isEmpty(companyName)) {
						searchResultScroll.setVisibility(View.VISIBLE);
						currentGroupName = companyName;
						showSearchResult(currentGroupName);
					} else {
						searchResultScroll.setVisibility(View.GONE);
					}
				} else {
					searchResultScroll.setVisibility(View.GONE);
				}
			}
		} else {
			// A non-empty name is stored, added to the navigation bar and shown.
			currentGroupName = groupName;
			showSearchResult(groupName);
			searchResultScroll.setVisibility(View.VISIBLE);
		}
	}

	@SuppressLint("NewApi")
	private void showSearchResult(String name) {
		Log.e("2222222222222", name);
		// Adds a level-0 entry bound to the current company; resetSearchState clears the bar when
		// starting over.
		NavigationInfoBean navigationInfo = new NavigationInfoBean(name, 0, currentCompanyId, currentCompanyName);
		navigationBar.addNavigation(navigationInfo);
	}
}
