/*
 * Shows one company's directory: a group list with a company header, a navigation bar and a search
 * view over the loaded contacts. onCreate reads the company code from the intent, looks up its
 * root organization and companies in CorpaddressDatabase, wires the views and starts a background
 * thread. Contacts are fetched by a CompanyContactSync whose callback holds this activity and the
 * refresh flag. The popup menu toggles the sort type or forces a refresh, and a navigation pick
 * switches the company code and reloads. Fields such as eccode, companyFullName, firstLoad and
 * refreshing are shared with static helpers that take the activity as a parameter.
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
import com.renverix.commhelper.business.CompanyContactSync;
import com.renverix.commhelper.components.SmsLoadCallback;
import com.renverix.commhelper.corpaddress.db.CorpaddressDatabase;
import com.renverix.commhelper.util.BackgroundUtil;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.ContactInfoUtil;
import com.renverix.commhelper.util.GuideUtil;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.contacts.adapter.CorpaddressSearchAdapter;
import com.renverix.commhelper.view.activity.contacts.adapter.EdeskGroupAdapter2;
import com.renverix.commhelper.view.custom.ActionPopupMenu;
import com.renverix.commhelper.view.custom.ActivityTitle;
import com.renverix.commhelper.view.custom.CompanyHeadView;
import com.renverix.commhelper.view.custom.DirMenuPopup;
import com.renverix.commhelper.view.custom.GroupSelectPopup;
import com.renverix.commhelper.view.custom.LoadingDialog;
import com.renverix.commhelper.view.custom.NavigationBar;
import com.renverix.commhelper.view.custom.SearchView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class ContactCompanyActivity extends BaseActivity implements View.OnClickListener, BusinessHttp.ResultCallback, NavigationBar.OnNavigationListener {
	final static String TAG = ContactCompanyActivity.class.getSimpleName();
	CorpaddressCompany company;
	EdeskGroupAdapter2 groupAdapter;
	EdeskGroupContact companyGroup;
	EdeskGroupContact currentGroup = null;	
	String currentCompanyName = "";
	/**
	 * Read once from the stored user setting when the activity object is built; the menu toggles
	 * it between 1 and 2 and saves it back.
	 */
	int compOrderType = UserData.getInstance().getCompanyContactOrderType();
	CorpaddressDatabase companyDataManager = null;
	/**
	 * Contacts that searchContacts filters; searchResults is the search adapter's backing list,
	 * cleared and refilled on each search.
	 */
	List<CorpaddressContactBean> contactList = new ArrayList<CorpaddressContactBean>();
	List<CorpaddressContactBean> searchResults = new ArrayList<CorpaddressContactBean>();
	private ImageView smsMenuButton;
	private ImageView smsCreateButton;
	NavigationBar navigationBar;
	String[] menuItems;
	
	int[] menuIcons = { R.drawable.sort_pic, R.drawable.update };
	
	/**
	 * True until refreshGroupList first builds the group adapter; the sort toggle sets it back to
	 * true so the adapter is built again.
	 */
	boolean firstLoad;
	Handler handler;
	DirMenuPopup sideBarHelper;
	private GroupSelectPopup searchHelper;
	private TextView groupTitle;
	ActivityTitle activityTitle;
	SearchView searchView;
	ListView searchResultList;
	private CorpaddressSearchAdapter searchAdapter;
	ListView groupListView;
	/**
	 * Set before a forced reload from the menu and cleared by finishRefreshing.
	 */
	boolean refreshing;
	HorizontalScrollView scoreView;
	LoadingDialog optionsPopup;
	private int pendingAction = 0;
	ActionPopupMenu popupMenu;
	
	final private int loadMessage = 12;
	int selectedIndex=0;
	final private int refreshMessage = 8;
	private LoadingDialog optionsPopupCache = null;
	final private int sortMessage = 4;
	private final int dataChangedMessage = 13;
	/**
	 * Keeps the company code from the intent, while eccode changes as navigation entries are
	 * picked.
	 */
	private String eccodeCache = "";
	String eccode = "";
	String companyFullName = "";
	int totalCount = 0;
	CompanyHeadView companyHeadView = null;
	CompanyHeadView companyHeadViewHolder = null;

	static void finishRefreshing(ContactCompanyActivity activity) {
		activity.refreshing = false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_company_directory);
		// The launching intent must carry an "eccode" extra; without it getStringExtra gives null
		// and trim throws.
		this.eccode = getIntent().getStringExtra("eccode").trim();
		this.eccodeCache = eccode;
		this.companyDataManager = CorpaddressDatabase.getInstance();
		this.companyFullName = companyDataManager.getRootOrgId(eccode);
		this.company = companyDataManager.getCompanies();	
		Log.e(TAG, "onResume"+currentCompanyName);
		firstLoad = true;
		handler = new CompanyHandler(this);
		activityTitle = (ActivityTitle) findViewById(R.id.activityTitleCompany);
		groupListView = (ListView) findViewById(R.id.contactGroupListView);
		// Needs eccode, companyDataManager and groupListView, all set above.
		addHeadView();
		scoreView = (HorizontalScrollView) findViewById(R.id.scoreView);
		smsMenuButton = (ImageView) findViewById(R.id.sms_menu);
		smsCreateButton = (ImageView) findViewById(R.id.sms_create);
		smsMenuButton.setOnClickListener(this);
		smsCreateButton.setOnClickListener(this);
		optionsPopup = new LoadingDialog(this);
		groupListView.setOnItemClickListener(new CompanyGroupItemClickListener(this));
		groupListView.setOnItemLongClickListener(new CompanyItemLongClickListener(this));
		searchResultList = (ListView) findViewById(R.id.searchResultList);
		this.searchAdapter = new CorpaddressSearchAdapter(this, searchResults);
		searchResultList.setAdapter(searchAdapter);
		searchResultList.setOnItemClickListener(new CompanyContactClickListener(this));
		searchView = (SearchView) findViewById(R.id.search_view);
		searchView.setSearchListener(new CompanySearchListener(this));
		navigationBar = (NavigationBar) findViewById(R.id.myNavigationBar);
		navigationBar.refreshItems();
		navigationBar.setOnNavigationListener(this);
		if(searchHelper == null){
			searchHelper = new GroupSelectPopup(this, new RefreshListener());
		}
		groupTitle = (TextView) findViewById(R.id.group_title);
		// Runs only after navigationBar is found, because resetState clears it.
		this.resetState();
		loadDataInBackground();
	}
    
	final void loadDataInBackground() {
		// Starts a new thread on each call; the work itself is done by CompanySearchRunnable with
		// this activity.
		Thread thread = new Thread(new CompanySearchRunnable(this));
		thread.start();
	}

	// Shows the "set top" guide dialog the first time only
	static void showSetTopGuide(ContactCompanyActivity activity) {
		// GuideUtil decides whether the "isfirst_set_top" guide is still due, so the dialog
		// appears only on its first showing.
		if (GuideUtil.isFirstShow(activity, "isfirst_set_top")) {
			Dialog dialog = new Dialog(activity, R.style.GuideDialog);
			View guideView = LayoutInflater.from(activity).inflate(R.layout.guide_set_top, null);
			guideView.findViewById(R.id.dismiss).setOnClickListener(new CompanyDialogDismissListener(activity, dialog));
			dialog.setContentView(guideView);
			DisplayMetrics metrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			int screenWidth = metrics.widthPixels;
			Window window = dialog.getWindow();
			WindowManager.LayoutParams params = window.getAttributes();
			// Dialog width is 97% of the screen width, truncated to int: a 1080-pixel screen gives
			// 1047.
			params.width = (int) (screenWidth * 0.97);
			window.setAttributes(params);
			dialog.show();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		BackgroundUtil.setBackGround(this);
		if (handler != null) {
			// Message code 8 goes to CompanyHandler on every resume, the first one included.
			handler.sendEmptyMessage(refreshMessage);
		}
	}

	@Override
	public void onSuccess(BusinessRequest tw, Object mx) {
	}

	@Override
	public void onError(BusinessRequest tw, Object mx) {
	}

	@Override
	public void onPreExecute(BusinessRequest tw) {
	}

	/**
	 * Clears the company name, the navigation entries and the selected index; afterwards
	 * showHeaderTitle(currentCompanyName) falls back to the company display name.
	 */
	final void resetState() {
		currentCompanyName = "";
		this.navigationBar.clear();
		selectedIndex = 0;
		currentGroup = null;
	}
	
	public final void searchContacts(String searchKeyword) {
		String keyword = searchKeyword.toLowerCase();
		searchResults.clear();
		// Search types: 0 matches name, then phone, then department, then position; 1 matches name
		// then phone; 2 department only; 3 position only; any other value adds nothing.
		int searchType = searchView.getSearchType();
		switch (searchType) {
		case 0:{
			for (int i = 0; i < contactList.size(); i++) {
				CorpaddressContactBean contact = contactList.get(i);
				SearchBean nameSearchBean = contact.getNameSearchBean();
				// Start and end are reset to -1 before matching so marks from the previous search
				// are cleared.
				nameSearchBean.setStart(-1);
				nameSearchBean.setEnd(-1);
				SearchBean departmentSearchBean = contact.getDepartmentSearchBean();
				departmentSearchBean.setStart(-1);
				departmentSearchBean.setEnd(-1);
				SearchBean positionSearchBean = contact.getPositionSearchBean();
				positionSearchBean.setStart(-1);
				positionSearchBean.setEnd(-1);
				// The else-if chain adds a contact at most once, at its first matching field.
				if (ContactInfoUtil.searchDirectoryActivity(nameSearchBean, keyword)) {
					searchResults.add(contact);
				}else if(ContactInfoUtil.searcHavaPhone(contact,keyword)){
					searchResults.add(contact);
				}else if	(ContactInfoUtil.searchDirectoryActivity(departmentSearchBean, keyword)) {
					searchResults.add(contact);
				}else if (ContactInfoUtil.searchDirectoryActivity(positionSearchBean, keyword)) {
					searchResults.add(contact);
				}
			}
			break;
		}
		case 1:{
			for (int i = 0; i < contactList.size(); i++) {
				CorpaddressContactBean contact = contactList.get(i);
				SearchBean nameSearchBean = contact.getNameSearchBean();
				nameSearchBean.setStart(-1);
				nameSearchBean.setEnd(-1);
				if (ContactInfoUtil.searchDirectoryActivity(contact.getNameSearchBean(), keyword)) {
					searchResults.add(contact);
				}else if(ContactInfoUtil.searcHavaPhone(contact,keyword)){
					searchResults.add(contact);
				}
			}
			break;
		}
		case 2:{
			for (int i = 0; i < contactList.size(); i++) {
				CorpaddressContactBean contact = contactList.get(i);
				if (ContactInfoUtil.searchDirectoryActivity(contact
						.getDepartmentSearchBean(), keyword)) {
					searchResults.add(contact);
				}
			}
			break;
		}
		case 3:{
			for (int i = 0; i < contactList.size(); i++) {
				CorpaddressContactBean contact = contactList.get(i);
				if (ContactInfoUtil.searchDirectoryActivity(contact
						.getPositionSearchBean(), keyword)) {
					searchResults.add(contact);
				}
			}
			break;
		}
		}
		// The adapter gets the keyword as typed, not lower-cased, and only when something matched;
		// it is told to redraw either way.
		if (searchResults.size() > 0) {
			this.searchAdapter.setKeyword(searchKeyword);
			this.searchAdapter.setSearchType(searchView.getSearchType());
		}
		this.searchAdapter.notifyDataSetChanged();
	}

	final void showHeaderTitle(String title) {
		// An empty title falls back to the display name for eccode; if company is null nothing
		// changes, and if there are no companies or no name the navigation strip is hidden.
		if (TextUtils.isEmpty(title)) {
			if (company != null) {
				if (company.companys.size() > 0) {
					String companyName = company.getDisplayName(eccode);
					if (!TextUtils.isEmpty(companyName)) {
						scoreView.setVisibility(View.VISIBLE);
						currentCompanyName = companyName;
						showNavigation(currentCompanyName);
					} else {
						scoreView.setVisibility(View.GONE);
					}
				} else {
					scoreView.setVisibility(View.GONE);
				}
			}
		} else {
			currentCompanyName = title;
			showNavigation(title);
			scoreView.setVisibility(View.VISIBLE);
		}
	}

	@SuppressLint("NewApi")
	final void showNavigation(String navigationTitle) {
		Log.e("2222222222222", navigationTitle);
		// The entry is built at position 0 with the current eccode and companyFullName.
		NavigationInfoBean bean = new NavigationInfoBean(navigationTitle, 0,eccode, companyFullName);
		this.navigationBar.addNavigation(bean);
	}

	static void reloadContacts(ContactCompanyActivity activity) {
		activity.loadContacts(false);
	}

	// Shows or hides the company header and navigation bar according to the sort type
	static void updateHeaderByOrderType(ContactCompanyActivity activity) {
		// Sort type 2 hides the company header and shows the navigation strip; any other type
		// shows the header, adding it when the list has none, and hides the strip.
		if (UserData.getInstance().getCompanyContactOrderType() == 2) {
			if (activity.companyHeadViewHolder != null) {
				activity.companyHeadViewHolder.enterpriseContainer.setVisibility(View.GONE);
			}
			// Only INVISIBLE is changed here; a strip that is GONE stays GONE.
			if (activity.scoreView.getVisibility() == View.INVISIBLE) {
				activity.scoreView.setVisibility(View.VISIBLE);
			}
		} else {
			if (activity.groupListView.getHeaderViewsCount() == 0) {
				activity.addHeadView();
			} else {
				activity.companyHeadViewHolder.enterpriseContainer.setVisibility(View.VISIBLE);
			}
			activity.companyHeadViewHolder.enterpriseContainer.setClickable(false);
			if (activity.scoreView.getVisibility() == View.VISIBLE) {
				activity.scoreView.setVisibility(View.GONE);
			}
		}
	}

	static void pushNavigation(ContactCompanyActivity activity, int position, String title) {
		// Unlike showNavigation, the entry gets the given position instead of 0.
		NavigationInfoBean bean = new NavigationInfoBean(title, position, activity.eccode, activity.companyFullName);
		activity.navigationBar.addNavigation(bean);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sms_create: {
			Intent contactIntent = new Intent(this, EditContactActivity.class);
			ContactBean contactInfo = new ContactBean();
			contactIntent.putExtra("linkMan", contactInfo);
			contactIntent.putExtra("from", 1);
			startActivity(contactIntent);
			StatisiticUtil.functiontSatistics(this, "contact_add_contact");
			break;
		}
		case R.id.sms_menu: {
			ImageButton button = this.activityTitle.getRightButton();
			popupMenu = new ActionPopupMenu(this);
			popupMenu.setOnItemClickListener(new CompanyPopupItemClickListener(this));
			// The first menu label is replaced with the name of the current sort type.
			this.menuItems = this.getResources().getStringArray(R.array.strs_company_contact_menu_refresh);
			this.menuItems[0] = DirectoryActivity.sortTypeName(UserData.getInstance().getCompanyContactOrderType());
			popupMenu.showMenu(button, menuItems, menuIcons);
			popupMenu.update();
			break;
		}
		}
	}

	// Handles the popup menu: 0 toggles the sort type, 1 refreshes the contacts
	static void onMenuItemSelected(ContactCompanyActivity activity, int position) {
		switch (position) {
		case 0:
			// Any value other than 1 becomes 1: 1 gives 2, 2 gives 1, 0 gives 1.
			if (activity.compOrderType == 1) {
				activity.compOrderType = 2;
			} else {
				activity.compOrderType = 1;
			}
			UserData.getInstance().setCompanyContactOrderType(activity.compOrderType);
			activity.companyFullName = activity.companyDataManager.getRootOrgId(activity.eccode);
			activity.company = activity.companyDataManager.getCompanies();
			activity.resetState();
			// firstLoad is set back to true so refreshGroupList below rebuilds the group adapter,
			// shows the header and reloads contacts with the new sort type.
			activity.firstLoad = true;
			activity.refreshGroupList();
			activity.menuItems[0] = DirectoryActivity.sortTypeName(activity.compOrderType);
			// The menu is shown again so it carries the updated sort label.
			activity.popupMenu.showMenu(activity.activityTitle.getRightButton(), activity.menuItems, activity.menuIcons);
			activity.popupMenu.update();
			break;
		case 1: {
			activity.companyFullName = activity.companyDataManager.getRootOrgId(activity.eccode);
			// resetState empties currentCompanyName, so the showHeaderTitle call below falls back
			// to the company display name.
			activity.resetState();
			Log.e(TAG, "onClickTitleRight" + activity.currentCompanyName + activity.companyFullName + "," + activity.eccode);
			activity.showHeaderTitle(activity.currentCompanyName);
			activity.refreshing = true;
			activity.loadContacts(true);
			break;
		}
		default:
			break;
		}
	}

	final void refreshGroupList() {
		// The hint count is updated on every call, while the adapter, header and load run only on
		// the first.
		this.updateTotalCount();
		if (firstLoad) {
			// Cleared before the work, so later calls only update the hint until the sort toggle
			// sets it again.
			firstLoad = false;
			Log.e(TAG, firstLoad+"");
			this.groupAdapter = new EdeskGroupAdapter2(this, companyGroup);
			this.groupListView.setAdapter(groupAdapter);
			Log.e(TAG, "swidthToGroup"+currentCompanyName);
			showHeaderTitle(currentCompanyName);
			loadContacts(false);
		}
		Log.e(TAG, firstLoad+"");
	}

	@Override
	public final void onNavigationSelected(int position, String companyCode, String url) {
		// The picked entry's company code and the url argument become eccode and companyFullName,
		// and contacts are reloaded for that entry without a forced refresh.
		this.selectedIndex = position;
        this.eccode = companyCode;
        this.companyFullName = url;
        loadContacts(false);
	}
	
	public final void updateTotalCount(){
		// The hint joins the total label, totalCount and the person label; with totalCount 0 the
		// middle part is "0".
		String strtotal = CommonUtil.getTextResIdToStr(R.string.strContactTotal);
		String total = this.totalCount+"";
		String strPerpon = CommonUtil.getTextResIdToStr(R.string.strPerpon);
		searchView.getEditText().setHint(strtotal + total + strPerpon);
	}
	
	
	
	public final class RefreshListener implements SmsLoadCallback{		
		@Override
		public final void onInitFinished(int count) {
			// Loading has finished, so the popup created in onCreate is dismissed.
			searchHelper.dismiss();
		}
	}

	@Override
	public final void onNavigationCleared() {
		
	}
	
	private void loadContacts(boolean refresh) {
		// Each load builds a new sync task with the current eccode, companyFullName, login phone
		// number and sort type; the refresh flag goes both to the task and to its callback.
		CompanyContactSync contactSync = new CompanyContactSync(this, eccode, companyFullName, new CompanyLoadCallback(this,refresh), refresh, PhoneInfoUtils.getLoginPhoneNum(), this.compOrderType);
		contactSync.execute();
	}

	final void addHeadView(){
		// Builds the header at most once per activity; later calls leave the existing one.
		if(this.companyHeadViewHolder == null){
			CorpaddressCompanyBean rootCompany = companyDataManager.getCompany(eccode);
			ArrayList<TelephoneGroupData> enterprises = new ArrayList<TelephoneGroupData>();
			TelephoneGroupData enterprise = new TelephoneGroupData();
			// If eccode has no company record, the header gets an empty enterprise list.
			if(rootCompany != null){
				enterprise.eccode = rootCompany.EcCode;
				enterprise.ecname = rootCompany.EcName;
				enterprises.add(enterprise);
			}

			this.companyHeadView = new CompanyHeadView(this, enterprises, null);
			this.companyHeadViewHolder = (CompanyHeadView) this.companyHeadView.showManagerGroups();
			this.groupListView.addHeaderView(companyHeadViewHolder);
			// The header starts hidden and not clickable; updateHeaderByOrderType shows it for
			// sort types other than 2.
			this.companyHeadViewHolder.enterpriseContainer.setVisibility(View.GONE);
			this.companyHeadViewHolder.enterpriseContainer.setClickable(false);
		}
	}
}
