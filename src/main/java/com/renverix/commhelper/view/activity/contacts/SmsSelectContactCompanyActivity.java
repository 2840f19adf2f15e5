/*
 * Lets the user pick company directory contacts as SMS recipients for SmsCreateMessage. onCreate
 * reads the eccode extra, gets the root org path and companies from CorpaddressDatabase, wires the
 * list, search, navigation bar and header, and seeds selectedContacts from intent extras; each
 * onResume posts secondOption to CompanySelectHandler. refreshList builds the group adapter once
 * per needLoad and starts CompanyContactSync, while navigation, the sort menu and refresh change
 * companyCode and companyPath before reloading. selectedContacts, number to name, is the shared
 * selection: adapter callbacks add and remove entries and onClickTitleRight turns it into
 * recipients.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.TelephoneGroupData;
import com.renverix.commhelper.bean.companycontact.CorpaddressCompany;
import com.renverix.commhelper.bean.companycontact.CorpaddressCompanyBean;
import com.renverix.commhelper.bean.companycontact.EdeskGroupContact;
import com.renverix.commhelper.bean.companycontact.NavigationInfoBean;
import com.renverix.commhelper.bean.companycontact.res.resbean.CorpaddressContactBean;
import com.renverix.commhelper.bean.contact.SearchBean;
import com.renverix.commhelper.bean.sms.SmsContactInfo;
import com.renverix.commhelper.business.CompanyContactSync;
import com.renverix.commhelper.business.ContactManager2;
import com.renverix.commhelper.components.SmsLoadCallback;
import com.renverix.commhelper.corpaddress.db.CorpaddressDatabase;
import com.renverix.commhelper.util.BackgroundUtil;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.ContactInfoUtil;
import com.renverix.commhelper.util.GuideUtil;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.StringOperate;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.contacts.adapter.CorpaddressSearchAdapter;
import com.renverix.commhelper.view.activity.contacts.adapter.EdeskGroupAdapter;
import com.renverix.commhelper.view.activity.sms.SmsCreateMessage;
import com.renverix.commhelper.view.activity.sms.listener.SmsActionListener;
import com.renverix.commhelper.view.custom.ActionPopupMenu;
import com.renverix.commhelper.view.custom.ActivityTitle;
import com.renverix.commhelper.view.custom.CompanyHeadView;
import com.renverix.commhelper.view.custom.DirMenuPopup;
import com.renverix.commhelper.view.custom.GroupSelectPopup;
import com.renverix.commhelper.view.custom.LoadingDialog;
import com.renverix.commhelper.view.custom.NavigationBar;
import com.renverix.commhelper.view.custom.SearchView;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressLint("NewApi")
public class SmsSelectContactCompanyActivity extends BaseActivity implements
        View.OnClickListener, BusinessHttp.ResultCallback, SmsActionListener, NavigationBar.OnNavigationListener {
    /**
     * 调用日志标记的方法
     */
    static final String TAG = ContactCompanyActivity.class.getSimpleName();

    /** 公司总目录 */
    EdeskGroupAdapter companyAdapter;

    /** 标题栏 */
    ActivityTitle activityTitle;
    /** 刷新公司数据弹出框 */
    LoadingDialog popupDialog;
    /** 已选联系人数量 */
    private TextView contactCountView;

    /** 公司地址簿 */
    CorpaddressCompany corpCompany;

    /** 联系人列表菜单按钮 */
    private ImageView menuButton;

    /**
     * When true, the next refreshList rebuilds the group adapter and reloads contacts, then clears
     * it so later calls only update the hint; onCreate and the sort switch set it.
     */
    boolean needLoad ;
    /** 记录弹PopupWindow出框状态 */
    ActionPopupMenu menuPopup;

    /** 搜索控件 */
    private SearchView searchView;
    /** 搜索结果列表 */
    ListView searchResultList;
    /**
     * filterContacts refills searchResults and then notifies this adapter, which was built with
     * that list.
     */
    private CorpaddressSearchAdapter searchAdapter;

    private LoadingDialog pendingPopup = null;

    private int counter = 0;
    /** 当前导航的组名 */
    String groupName = "";

    /** 是否刷新 */
    boolean refreshing;
    /** 排序 */
    int orderType = UserData.getInstance().getCompanyContactOrderType();

    /**
     * Scroll container whose visibility showNavigationFor and updateHeaderForOrderType switch
     * along with the navigation state.
     */
    HorizontalScrollView groupScrollView;
    ListView contactGroupListView;
    private Handler handler;
    DirMenuPopup contactCustomView;
    /** 公司数据管理 */
    CorpaddressDatabase dataManager = null;

    /** 所有联系人 */
    private List<CorpaddressContactBean> allContacts = new ArrayList<CorpaddressContactBean>();
    /** 搜索结果 */
    List<CorpaddressContactBean> searchResults = new ArrayList<CorpaddressContactBean>();

    /** 初始化公司code */
    private String initialCompanyCode = "";
    /** 刷新公司code */
    String companyCode = "";
    /**
     * Org path of the node being shown; passed together with companyCode to the sync task and to
     * every navigation entry.
     */
    String companyPath = "";

    /** 记录最后选择的组对 */
    int groupIndex = 0;

    /** 选中联系人 */
    Map<String, String> selectedContacts = new HashMap<String, String>();

    // 记录联系人总数
    int totalContacts = 0;
    CompanyHeadView headViewHolder = null;
    CompanyHeadView headView = null;
    
    @Override
	public void onSuccess(BusinessRequest request, Object object) {
		
	}

	@Override
	public void onError(BusinessRequest request, Object errorString) {
		
	}

	@Override
	public void onPreExecute(BusinessRequest request) {
		
	}
	private final int firstOption = 4;
	/**
	 * This message code is sent to CompanySelectHandler on every resume.
	 */
	private final int secondOption = 8;
	private final int thirdOption = 13;
	private final int fourthOption = 12;
	EdeskGroupContact companyGroup;
	EdeskGroupContact selectedGroup = null;
	/**
	 * Order matters: dataManager must exist before addHeaderView looks up the company,
	 * contactCountView before loadSelectedContacts writes the count, and navigationBar before
	 * resetState clears it. The header is added here, before refreshList calls setAdapter, because
	 * ListView on older Android versions rejects headers added after an adapter.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sms_select_contact_company_directory);
		// The launching intent must carry an eccode extra, since trim is called on it directly;
		// the trimmed code is also kept as initialCompanyCode.
		companyCode = getIntent().getStringExtra("eccode").trim();
		initialCompanyCode = companyCode;

		dataManager = CorpaddressDatabase.getInstance();
		companyPath = dataManager.getRootOrgId(companyCode);
		corpCompany = dataManager.getCompanies();
		Log.e(TAG, "onResume" + groupName);
		needLoad = true;
		handler = new CompanySelectHandler(this);
		activityTitle = (ActivityTitle) findViewById(R.id.activityTitleCompany);
		contactGroupListView = (ListView) findViewById(R.id.contactGroupListView);
		contactCountView = (TextView) findViewById(R.id.sms_contact_count);
		addHeaderView();
		groupScrollView = (HorizontalScrollView) findViewById(R.id.scoreView);
		menuButton = (ImageView) findViewById(R.id.sms_menu);
		menuButton.setOnClickListener(this);

		popupDialog = new LoadingDialog(this);
		// 设置动作监听器
		contactGroupListView.setOnItemClickListener(new CompanyItemClickListener(this));
		contactGroupListView.setOnItemLongClickListener(new TopGroupLongClickListener(this));

		// 搜索结果ListView
		searchResultList = (ListView) findViewById(R.id.searchResultList);
		searchAdapter = new CorpaddressSearchAdapter(this, searchResults);
		searchResultList.setAdapter(searchAdapter);
		searchResultList.setOnItemClickListener(new SearchResultClickListener(this));

		// 搜索
		searchView = (SearchView) findViewById(R.id.search_view);
		searchView.setSearchListener(new CompanySearchTextListener(this));

		// 初始化导航栏
		navigationBar = (NavigationBar) findViewById(R.id.myNavigationBar);
		navigationBar.refreshItems();
		navigationBar.setOnNavigationListener(this);

		// Created once; its RefreshCallback dismisses it when loading reports finished.
		if (groupListPopup == null)
			groupListPopup = new GroupSelectPopup(this, new RefreshCallback());

		groupTitle = (TextView) findViewById(R.id.group_title);
		// resetState leaves groupName empty, so the first refreshList derives the navigation entry
		// from the company name.
		loadSelectedContacts();
		resetState();
	}

	/** 清除刷新标记 */
	static void resetRefreshing(SmsSelectContactCompanyActivity activity) {
		// The flag is set to true right before loadCompanyContacts(true) in handleMenuItem and
		// onNavigationCleared.
		activity.refreshing = false;
	}
	
	/**
	 * Seeds the selection from the comma-separated key.sms.bundle numbers and key.sms.name names.
	 * Names pair by position with the non-empty numbers only: numbers a,,b with names A,B give a
	 * to A and b to B. When numbers are present, names must be present too with at least as many
	 * entries.
	 */
	private void loadSelectedContacts(){
		Bundle bundle = this.getIntent().getExtras();
		if(bundle != null){
			String ids = bundle.getString("key.sms.bundle");
			String name=bundle.getString("key.sms.name");
			if(ids != null){
				String[] list = ids.split(",");
				int index = 0;
				String[] name_splited = name.split(",");
				for(String id : list){
					if (!StringOperate.isEmpty(id)) {
						selectedContacts.put(id, name_splited[index]);
						index++;
					}
				}
			}
			// Runs whenever extras exist, even without numbers, so the count view shows (0) or the
			// number of distinct keys.
			selectedCount = selectedContacts.keySet().size();
    		contactCountView.setText("("+selectedCount+")");
		}
	}

	static void noAction() {
	}

	/** 首次使用时显示置顶引导 */
	static void showSetTopGuide(SmsSelectContactCompanyActivity activity) {
		// The guide is shown only when GuideUtil.isFirstShow passes for the isfirst_set_top key;
		// its dismiss button closes it through DialogDismissListener.
		if (GuideUtil.isFirstShow(activity, "isfirst_set_top")) {
			Dialog dialog = new Dialog(activity, R.style.GuideDialog);
			View guideView = LayoutInflater.from(activity).inflate(R.layout.guide_set_top, null);
			guideView.findViewById(R.id.dismiss).setOnClickListener(
					new DialogDismissListener(activity, dialog));
			dialog.setContentView(guideView);
			DisplayMetrics metrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			int widthPixels = metrics.widthPixels;
			Window window = dialog.getWindow();
			WindowManager.LayoutParams attributes = window.getAttributes();
			// Width is 97 percent of the screen width, truncated: 1080 pixels gives 1047.
			attributes.width = (int) (widthPixels * 0.97);
			window.setAttributes(attributes);
			dialog.show();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		
		BackgroundUtil.setBackGround(this);
		
		if (handler != null) {
			// handler is built in onCreate, so the first resume already posts secondOption, and
			// every later one does too.
			handler.sendEmptyMessage(secondOption);
		}
	}
	/**
	 * Turns the selection into SmsContactInfo entries, number from the key and name from the
	 * value, calls ContactManager2.finishActivities, opens SmsCreateMessage with them under data
	 * and finishes itself; an empty selection only shows a toast.
	 */
	public void onClickTitleRight(View v) {
		Set<String> phones = selectedContacts.keySet();

        if (phones != null && phones.size() > 0) {
            ContactManager2.finishActivities();
            Intent intent = new Intent();
            List<SmsContactInfo> smsCotacts = new ArrayList<SmsContactInfo>();
            for (String phone : phones) {
            	SmsContactInfo scf = new SmsContactInfo();
                scf.setName(selectedContacts.get(phone));
                scf.setNumber(phone);
                smsCotacts.add(scf);
            }
            intent.putExtra("data", (Serializable) smsCotacts);
            intent.setClass(this, SmsCreateMessage.class);
            // With CLEAR_TOP, if SmsCreateMessage is already in the task, the activities above it
            // are closed before it is shown with this intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
        	ToastUtil2.showShort("请选择联系人");
        }
	}
	
	/** 刷新状态重置 */
	final void resetState() {
		// Returns to the root: an empty groupName makes the next showNavigationFor derive the
		// company name again, and the navigation bar, group index and selected group are cleared
		// with it.
		groupName = "";

		navigationBar.clear();

		groupIndex = 0;
		selectedGroup = null;
	}

	/**
	 * 联系人动态过滤
	 * 
	 * @param keyword
	 */
	public final void filterContacts(String keyword) {
		// The keyword is lowercased for matching, while the original text goes to the adapter.
		String rawKeyword = keyword;

		// 把字符串大写转换成小写
		keyword = keyword.toLowerCase();
		searchResults.clear();

		// Type 0 matches name, phone, department or position, 1 name or phone, 2 department, 3
		// position; any other type leaves the results empty. The first matching field adds the
		// contact, so each contact appears at most once.
		switch (searchView.getSearchType()) {
		case 0: // 全部
			for (int i = 0; i < allContacts.size(); i++) {

				CorpaddressContactBean contact = allContacts.get(i);
				SearchBean nameSearchBean = contact.getNameSearchBean();
				// Stored match ranges are reset to -1 before matching.
				nameSearchBean.setStart(-1);
				nameSearchBean.setEnd(-1);
				SearchBean departSearchBean = contact.getDepartmentSearchBean();
				departSearchBean.setStart(-1);
				departSearchBean.setEnd(-1);
				SearchBean positionSearchBean = contact.getPositionSearchBean();
				positionSearchBean.setStart(-1);
				positionSearchBean.setEnd(-1);
				if (ContactInfoUtil.searchDirectoryActivity(nameSearchBean,
						keyword)) {
					searchResults.add(contact);
				} else if (ContactInfoUtil.searcHavaPhone(contact, keyword)) {
					searchResults.add(contact);
				} else if (ContactInfoUtil.searchDirectoryActivity(
						departSearchBean, keyword))
					searchResults.add(contact);
				else if (ContactInfoUtil.searchDirectoryActivity(
						positionSearchBean, keyword))
					searchResults.add(contact);
			}
			break;
		case 1: // 姓名
			for (int i = 0; i < allContacts.size(); i++) {
				CorpaddressContactBean contact = allContacts.get(i);
				SearchBean nameSearchBean = contact.getNameSearchBean();
				nameSearchBean.setStart(-1);
				nameSearchBean.setEnd(-1);
				if (ContactInfoUtil.searchDirectoryActivity(
						contact.getNameSearchBean(), keyword)) {
					searchResults.add(contact);
				} else if (ContactInfoUtil.searcHavaPhone(contact, keyword)) {
					searchResults.add(contact);
				}
			}
			break;
		case 2: // 部门
			for (int i = 0; i < allContacts.size(); i++) {
				CorpaddressContactBean contact = allContacts.get(i);
				if (ContactInfoUtil.searchDirectoryActivity(
						contact.getDepartmentSearchBean(), keyword)) {
					searchResults.add(contact);
				}
			}
			break;
		case 3: // 职位
			for (int i = 0; i < allContacts.size(); i++) {
				CorpaddressContactBean contact = allContacts.get(i);
				if (ContactInfoUtil.searchDirectoryActivity(
						contact.getPositionSearchBean(), keyword)) {
					searchResults.add(contact);
				}
			}
			break;
		}

		int resultCount = searchResults.size();
		// Keyword and type reach the adapter only when something matched; with no matches the list
		// is empty and is still redrawn by the notify.
		if (resultCount > 0) {
			searchAdapter.setKeyword(rawKeyword);
			searchAdapter.setSearchType(searchView.getSearchType());
		}
		searchAdapter.notifyDataSetChanged();
	}

	/**
	 * With an empty argument the name comes from corpCompany for companyCode: if found, the view
	 * is shown and an entry pushed; no companies or no name hides it; a null corpCompany leaves it
	 * as it is. A non-empty argument is pushed and shown directly.
	 */
	final void showNavigationFor(String swidthToGroup) {
		if (TextUtils.isEmpty(swidthToGroup)) {
			if (corpCompany != null) {
				if (corpCompany.companys.size() > 0) {
						String orgName = corpCompany.getDisplayName(companyCode);
						if (!TextUtils.isEmpty(orgName)) {
							groupScrollView.setVisibility(View.VISIBLE);
							groupName = orgName;
							navigateTo(groupName);
						} else {
							groupScrollView.setVisibility(View.GONE);
						}
					
				} else {
					groupScrollView.setVisibility(View.GONE);
				}
			}
		} else {
			groupName = swidthToGroup;
			navigateTo(swidthToGroup);
			groupScrollView.setVisibility(View.VISIBLE);
		}
	}

	@SuppressLint("NewApi")
	final void navigateTo(String groupName) {
		Log.e("2222222222222", groupName);
		NavigationInfoBean navInfo = new NavigationInfoBean(groupName, 0,
				companyCode, companyPath);

		navigationBar.addNavigation(navInfo);

	}

	/**
	 * The hint is strContactTotal, the count, then strPerpon; with 120 contacts the number 120
	 * sits between the two strings.
	 */
	public final void updateContactCountHint() {
		String strContactTotal = CommonUtil
				.getTextResIdToStr(R.string.strContactTotal);
		int total = totalContacts;
		String strPerpon = CommonUtil.getTextResIdToStr(R.string.strPerpon);
		searchView.getEditText().setHint(strContactTotal + total + strPerpon);
	}

	/**
	 * Reloads the current node with userActivate false, as navigation selection and refreshList
	 * do.
	 */
	static void reloadCompanyContacts(SmsSelectContactCompanyActivity activity) {
		activity.loadCompanyContacts(false);
	}

	/**
	 * Starts a CompanyContactSync for the current companyCode and companyPath with the login
	 * number and orderType; results arrive through SmsSelectCompanyLoadCallback. userActivate is
	 * true only from menu refresh and navigation clearing.
	 */
	private void loadCompanyContacts(final boolean userActivate) {
		new CompanyContactSync(this, companyCode, companyPath,
				new SmsSelectCompanyLoadCallback(this, userActivate),
				userActivate, PhoneInfoUtils.getLoginPhoneNum(), orderType)
				.execute();

	}

	/** 按排序方式切换列表头和导航栏的显示 */
	static void updateHeaderForOrderType(SmsSelectContactCompanyActivity activity) {
		// Order type 2 hides the company row and shows the scroll view if it was INVISIBLE, so a
		// GONE view stays GONE; any other type makes sure the header exists, keeps the row
		// unclickable and hides the scroll view if it was VISIBLE.
		if (UserData.getInstance().getCompanyContactOrderType() == 2) {
			if (activity.headView != null) {
				activity.headView.enterpriseContainer.setVisibility(View.GONE);
			}
			if (activity.groupScrollView.getVisibility() == View.INVISIBLE) {
				activity.groupScrollView.setVisibility(View.VISIBLE);
			}
		} else {
			if (activity.contactGroupListView.getHeaderViewsCount() == 0) {
				activity.addHeaderView();
			} else {
				activity.headView.enterpriseContainer.setVisibility(View.VISIBLE);
			}
			activity.headView.enterpriseContainer.setClickable(false);
			if (activity.groupScrollView.getVisibility() == View.VISIBLE) {
				activity.groupScrollView.setVisibility(View.GONE);
			}
		}
	}

	/** 添加ListView Header */
	final void addHeaderView() {
		// Built only once; the header holds the company for companyCode, or no entry when the
		// database has none, and its row starts hidden and unclickable.
		if (headView == null) {
			CorpaddressCompanyBean corpBean = dataManager
					.getCompany(companyCode);
	
			ArrayList<TelephoneGroupData> group = new ArrayList<TelephoneGroupData>();
			TelephoneGroupData company = new TelephoneGroupData();
			if(corpBean!=null){
				company.eccode = corpBean.EcCode;
				company.ecname = corpBean.EcName;
				group.add(company);
			}
			headViewHolder = new CompanyHeadView(this, group, null);
			headView = (CompanyHeadView) headViewHolder.showManagerGroups();
			contactGroupListView.addHeaderView(headView);
			headView.enterpriseContainer.setVisibility(View.GONE);
			headView.enterpriseContainer.setClickable(false);
		}

	}

	static void addNavigationItem(SmsSelectContactCompanyActivity activity, int index, String name) {
		NavigationInfoBean navInfo = new NavigationInfoBean(name, index,
				activity.companyCode, activity.companyPath);
		activity.navigationBar.addNavigation(navInfo);
	}

	/**
	 * The search hint is refreshed on every call; with needLoad set, a fresh EdeskGroupAdapter
	 * gets selectedContacts and this activity as SMS callback, navigation is restored from
	 * groupName and contacts load.
	 */
	final void refreshList() {

		updateContactCountHint();
		if (needLoad) {
			needLoad=false;
			Log.e(TAG,""+needLoad);
			companyAdapter = new EdeskGroupAdapter( this, companyGroup,companyCode);
			companyAdapter.setSmsCallback(this);
			companyAdapter.setSelectedMobiles(selectedContacts);
			contactGroupListView.setAdapter(companyAdapter);
			Log.e(TAG, "swidthToGroup" + groupName);

			showNavigationFor(groupName);
			loadCompanyContacts(false);
		}
		Log.e(TAG,""+needLoad);
	}

	/**
	 * 下拉列表，刷新动作
	 */
	public final class RefreshCallback implements SmsLoadCallback {

		/**
		 * Dismisses the group popup whatever the response code.
		 */
		@Override
		public final void onInitFinished(int response) {
			groupListPopup.dismiss();

		}
	}

	/**
	 * sms_create opens EditContactActivity with an empty ContactBean and from set to 1; sms_menu
	 * builds a new popup anchored on the title's right button.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sms_create:
			Intent intent = new Intent(this, EditContactActivity.class);
			ContactBean contactBean=new ContactBean();
			intent.putExtra("linkMan", contactBean);
			intent.putExtra("from", 1);
			startActivity(intent);
			
			StatisiticUtil.functiontSatistics(this, "contact_add_contact");
			break;
		case R.id.sms_menu: {
			ImageButton rightButton = activityTitle.getRightButton();
			menuPopup = new ActionPopupMenu(this);
			menuPopup.setOnItemClickListener(new SmsSelectCompanyMenuClickListener(this));
			menuTitles = getResources().getStringArray(
					R.array.strs_company_contact_menu_refresh);
			// The first title becomes DirectoryActivity.sortTypeName of the stored order type;
			// menuIcons pairs sort_pic with it and update with the refresh item.
			menuTitles[0] = DirectoryActivity.sortTypeName(UserData
					.getInstance().getCompanyContactOrderType());
			menuPopup.showMenu(rightButton, menuTitles, menuIcons);
			menuPopup.update();
		}
			break;
		}
	}

	/** 菜单项：0 切换排序，1 刷新 */
	static void handleMenuItem(SmsSelectContactCompanyActivity activity, int position) {
		// Item 0 flips orderType, 1 to 2 and any other value to 1, stores it in UserData, resets
		// navigation to the root and sets needLoad so refreshList rebuilds the adapter and
		// reloads, then shows the menu again with the new title. Item 1 returns to the root and
		// runs a user-triggered reload with refreshing set.
		switch (position) {
		case 0:
			if (activity.orderType == 1) {
				activity.orderType = 2;
			} else {
				activity.orderType = 1;
			}
			UserData.getInstance().setCompanyContactOrderType(activity.orderType);
			activity.companyPath = activity.dataManager.getRootOrgId(activity.companyCode);
			activity.corpCompany = activity.dataManager.getCompanies();
			activity.resetState();
			activity.needLoad = true;
			activity.refreshList();
			activity.menuTitles[0] = DirectoryActivity.sortTypeName(UserData
					.getInstance().getCompanyContactOrderType());
			activity.menuPopup.showMenu(activity.activityTitle.getRightButton(),
					activity.menuTitles, activity.menuIcons);
			activity.menuPopup.update();
			break;
		case 1: {
			activity.companyPath = activity.dataManager.getRootOrgId(activity.companyCode);
			activity.resetState();
			Log.e(TAG, "onClickTitleRight" + activity.groupName + activity.companyPath + ","
					+ activity.companyCode);
			activity.showNavigationFor(activity.groupName);
			activity.refreshing = true;
			activity.loadCompanyContacts(true);
			break;
		}
		default:
			break;
		}
	}

	private GroupSelectPopup groupListPopup; // 导航菜单的popupWindow
	NavigationBar navigationBar;
	String[] menuTitles;

	private TextView groupTitle;
	/**
	 * Icons by menu position, 0 sort and 1 refresh, matching the cases in handleMenuItem.
	 */
	int[] menuIcons = new int[] { R.drawable.sort_pic, R.drawable.update };

	/**
	 * Moves to the chosen node by replacing groupIndex, companyCode and companyPath, then reloads
	 * without rebuilding the adapter.
	 */
	@Override
	public final void onNavigationSelected(int groupIndex, String targetCode,
			String orgPath) {
		this.groupIndex = groupIndex;
		companyCode = targetCode;
		companyPath = orgPath;

		loadCompanyContacts(false);
	}

	int selectedCount=0;
	/**
	 * Adapter callback for selecting: stores number and name, shows the distinct count and redraws
	 * the list; selecting a number already selected only replaces its name.
	 */
	@Override
	public final void onActionWithExtra(int actionId, String key, String value) {
		selectedContacts.put(key, value);
		selectedCount = selectedContacts.keySet().size();
		contactCountView.setText("("+selectedCount+")");

		companyAdapter.notifyDataSetChanged();
	}

	@Override
	public final void onAction(int actionId, String contactId) {
		selectedContacts.remove(contactId);
		selectedCount = selectedContacts.keySet().size();
		contactCountView.setText("("+selectedCount+")");

		companyAdapter.notifyDataSetChanged();
	}

	@Override
	public final void onNavigationCleared() {

		companyPath = dataManager.getRootOrgId(companyCode);
		resetState();
		Log.e(TAG, "onClickTitleRight" + groupName + companyPath + ","
				+ companyCode);
		showNavigationFor(groupName);
		refreshing = true;
		if(companyAdapter!=null)
		companyAdapter.resetGroupCount();
		loadCompanyContacts(true);

	}
}
